/*
 * Runs a two-card comparison game between the player and an opponent on one screen. onCreate
 * builds an eight-card deck in InitAll, deals two cards to each side in InitPlayer, then shows the
 * rules. Each tap on a pair flips that slot's player and opponent cards with flipAnimation and
 * scores them in ComparePoker. After the second pair is scored, a result dialog opens; its replay
 * button flips every card back with Fanmian and then calls MorePlay to rebuild the deck, deal
 * again and zero the scores. The deck, hands, scores and the isFirstPoker flag are fields shared
 * by these steps, so InitAll must run before InitPlayer on every deal.
 */
package com.norrinix.baccarat187361;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PFighterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each slot pairs a face view, which InitPlayer fills with the dealt card's image, with a back
     * view; flipAnimation swaps which of the two is shown.
     */
    private ImageView my1, my1_back;
    private ImageView my2, my2_back;
    private ImageView op1, op1_back;
    private ImageView op2, op2_back;
    private ImageView rule_bn;

    /**
     * Hands of two cards each. Index 0 is drawn in slot 1 and index 1 in slot 2, and ComparePoker
     * compares the same index on both sides.
     */
    private List<Poker> opList = new ArrayList<>();
    private List<Poker> myList = new ArrayList<>();
    /**
     * Undealt cards. initTwoPokers removes each card it deals, so after one full deal of four
     * cards this list holds four.
     */
    private List<Poker> allList = new ArrayList<>();

    private Context context;
    /**
     * Scratch list for the random indices from getNotRepeatList; initTwoPokers overwrites it on
     * every draw.
     */
    ArrayList<Integer> nums = new ArrayList<>();
    /**
     * Must equal allList.size() whenever initTwoPokers draws, because it is the bound for the
     * random index passed to allList.get.
     */
    private int remain = 0;

    private RelativeLayout firstP, secondP;
    private TextView opnums, mynums;

    private ObjectAnimator visToInvis;

    /**
     * Scores. A tied comparison adds a point to both sides.
     */
    int opfen = 0, myfen = 0;
    boolean isFirstPoker = true;

    /**
     * Cleared the first time the rule dialog's button is pressed; after that the button reads
     * "continue".
     */
    boolean firstStart = true;

    private LinearLayout rule_lay, play_lay;
    private Button continue_bn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pfighter);
        context = PFighterActivity.this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Order matters here: InitView must bind the views before InitPlayer sets card images, and
        // InitAll must fill the deck before InitPlayer deals from it.
        InitView();
        InitAll();
        InitPlayer();
        showRuleDialog();

    }

    private void InitView() {
        my1 = findViewById(R.id.my1);
        my1_back = findViewById(R.id.my1_back);
        my2 = findViewById(R.id.my2);
        my2_back = findViewById(R.id.my2_back);

        op1 = findViewById(R.id.op1);
        op1_back = findViewById(R.id.op1_back);
        op2 = findViewById(R.id.op2);
        op2_back = findViewById(R.id.op2_back);

        rule_bn = findViewById(R.id.rule_bn);
        firstP = findViewById(R.id.firstP);
        secondP = findViewById(R.id.secondP);

        opnums = findViewById(R.id.opnums);
        mynums = findViewById(R.id.mynums);

        rule_bn.setOnClickListener(this);
        firstP.setOnClickListener(this);
        secondP.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rule_bn:
                showRuleDialog();
                break;
            case R.id.firstP:
                // A turned pair takes no more taps until MorePlay deals again.
                firstP.setEnabled(false);
                // The face is set edge-on at -90 degrees first, matching the start value of the
                // second half of flipAnimation, so it turns in from the side.
                my1.setRotationY(-90f);
                flipAnimation(my1_back, my1);
                op1.setRotationY(-90f);
                flipAnimation(op1_back, op1);
                // ComparePoker reads isFirstPoker as well, so the flag must be cleared only after
                // the call. The first tap is judged by suit, and every later tap by rank, each on
                // the pair that the tap turns.
                ComparePoker(0);
                isFirstPoker = false;
                break;
            case R.id.secondP:
                secondP.setEnabled(false);
                my2.setRotationY(-90f);
                flipAnimation(my2_back, my2);
                op2.setRotationY(-90f);
                flipAnimation(op2_back, op2);
                ComparePoker(1);
                isFirstPoker = false;
                break;
        }
    }

    /**
     * Scores the two cards at index, one from each hand. While isFirstPoker is set it uses the
     * getFlw suit weight, otherwise the getNum rank; the higher value scores a point and equal
     * values score for both.
     */
    public void ComparePoker(int index) {
        if (isFirstPoker) {
            Log.d("test", "第一张卡牌" + myList.get(index).getFlw(myList.get(index)) + opList.get(index).getFlw(opList.get(index)));
            if (myList.get(index).getFlw(myList.get(index)) > opList.get(index).getFlw(opList.get(index))) {
                myfen++;
                mynums.setText(myfen + "");
            } else if (myList.get(index).getFlw(myList.get(index)) < opList.get(index).getFlw(opList.get(index))) {
                opfen++;
                opnums.setText(opfen + "");
            } else {
                myfen++;
                opfen++;
                mynums.setText(myfen + "");
                opnums.setText(opfen + "");
            }
        } else {
            Log.d("test", "点数" + myList.get(index).getNum(myList.get(index)) + opList.get(index).getNum(opList.get(index)));
            if (myList.get(index).getNum(myList.get(index)) > opList.get(index).getNum(opList.get(index))) {
                myfen++;
                mynums.setText(myfen + "");
            } else if (myList.get(index).getNum(myList.get(index)) < opList.get(index).getNum(opList.get(index))) {
                opfen++;
                opnums.setText(opfen + "");
            } else {
                myfen++;
                opfen++;
                mynums.setText(myfen + "");
                opnums.setText(opfen + "");
            }
            // Result code for showMyDialog: 1 when the player is ahead, 0 when behind, 2 when
            // level. Example: heitao (20) beats hongxin (16) on the first tap, then 8 loses to Q
            // (12) on the second, so the score is 1 to 1 and the code is 2.
            final int finalSucc = (myfen > opfen) ? 1 : (myfen < opfen) ? 0 : 2;
            // Only the rank branch reaches this, so the dialog follows the second tap. The 1000 ms
            // delay equals the two 500 ms halves of the flip, so both cards are face up when it
            // opens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMyDialog(finalSucc);
                }
            }, 1000);
        }
    }

    /**
     * Rebuilds the fixed eight-card deck and resets remain to its size, so calling it after a deal
     * restores the four dealt cards.
     */
    private void InitAll() {
        allList.clear();
        remain = 8;
        allList.add(new Poker("2", "hongxin", R.drawable.c2, false));
        allList.add(new Poker("K", "hongxin", R.drawable.c13, false));
        allList.add(new Poker("A", "fangkuai", R.drawable.f1, false));
        allList.add(new Poker("8", "fangkuai", R.drawable.f8, false));
        allList.add(new Poker("6", "heitao", R.drawable.h6, false));
        allList.add(new Poker("10", "heitao", R.drawable.h10, false));
        allList.add(new Poker("A", "meihua", R.drawable.m1, false));
        allList.add(new Poker("Q", "meihua", R.drawable.m12, false));

    }

    /**
     * Deals two cards to the player and then two to the opponent from what InitAll left, and loads
     * their images into the face views. allList must hold at least four cards.
     */
    private void InitPlayer() {
        myList.clear();
        opList.clear();

        initTwoPokers(myList);
        for (Poker poker : myList) {
            Log.d("test", "woPlayer: " + poker.getNum(poker) + poker.getFlw(poker));
        }

        initTwoPokers(opList);
        for (Poker poker : opList) {
            Log.d("test", "taPlayer: " + poker.getNum(poker) + poker.getFlw(poker));
        }

        my1.setImageResource(myList.get(0).ImagId);
        my2.setImageResource(myList.get(1).ImagId);

        op1.setImageResource(opList.get(0).ImagId);
        op2.setImageResource(opList.get(1).ImagId);

    }

    /**
     * Draws two cards at random from allList, removing each and decrementing remain so the next
     * draw's bound stays equal to the list size. It then adds them to pokerList in the order given
     * by a shuffled 0 and 1. Example: from a full deck the draws use ranges 8 and 7, which leaves
     * 6 for the opponent's call.
     */
    public void initTwoPokers(List<Poker> pokerList) {
        List<Poker> TolPokers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            nums = (ArrayList) getNotRepeatList(remain, 1);
            TolPokers.add(allList.get(nums.get(0)));
            // remove(Object) matches by equals, which Poker does not override, so it removes that
            // exact card object.
            allList.remove(allList.get(nums.get(0)));
            remain--;
        }
        nums = (ArrayList) getNotRepeatList(2, 2);
        for (Integer integer : nums) {
            pokerList.add(TolPokers.get(integer));
        }
    }

    /**
     * Shows the rules in custom_dialog, with the rule section visible and the play buttons hidden.
     * A touch outside the dialog does not close it.
     */
    public void showRuleDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context, R.style.MyRuleDialogStyle).create();
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null, false);
        TextView title = view.findViewById(R.id.dialog_title);
        TextView content = view.findViewById(R.id.dialog_content);
        rule_lay = view.findViewById(R.id.rule_layout);
        play_lay = view.findViewById(R.id.play_bn);
        continue_bn = view.findViewById(R.id.continue_bn);
        rule_lay.setVisibility(View.VISIBLE);
        play_lay.setVisibility(View.GONE);
        title.setTextSize(22);
        title.setText(getString(R.string.rule_title));
        content.setText(getString(R.string.rule_cont));
        // The first showing keeps the layout's own button text.
        if (!firstStart) {
            continue_bn.setText("continue");
        }
        //确定
        continue_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstStart = false;
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.setView(view);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }

    /**
     * result takes the codes from ComparePoker. Any other value leaves the layout's default title.
     */
    public void showMyDialog(int result) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context, R.style.MyRuleDialogStyle).create();
        View view = LayoutInflater.from(
                context).inflate(R.layout.custom_dialog, null, false);
        TextView title = view.findViewById(R.id.dialog_title);
        if (result == 1) {
            title.setText("Winer");
            title.setTextColor(context.getColor(R.color.success));
        } else if (result == 0) {
            title.setText("Loser");
            title.setTextColor(context.getColor(R.color.failure));
        } else if (result == 2) {
            title.setText("draw");
            title.setTextColor(context.getColor(R.color.draw));
        }
        view.findViewById(R.id.dialog_more_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cards are turned face down before the new deal. The 700 ms delay outlasts the
                // 500 ms first half of each flip, so the faces are already hidden when MorePlay
                // loads new images into them.
                Fanmian();
                mAlertDialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MorePlay();
                    }
                }, 700);
            }
        });
        view.findViewById(R.id.dialog_exit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.setView(view);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();

    }

    /**
     * InitAll must come before InitPlayer so the deck is full and remain is back at 8.
     * isFirstPoker is reset so the next first tap is judged by suit again, and both pairs take
     * taps again.
     */
    private void MorePlay() {
        InitAll();
        InitPlayer();
        firstP.setEnabled(true);
        secondP.setEnabled(true);
        mynums.setText("0");
        opnums.setText("0");

        isFirstPoker = true;
        opfen = 0;
        myfen = 0;
    }

    /**
     * Reverses the taps for all four slots: each face is the view turned away, and each back is
     * preset to -90 degrees so it turns in from the side.
     */
    private void Fanmian() {
        my1_back.setRotationY(-90f);
        my2_back.setRotationY(-90f);
        op2_back.setRotationY(-90f);
        op1_back.setRotationY(-90f);
        flipAnimation(my1, my1_back);
        flipAnimation(my2, my2_back);
        flipAnimation(op1, op1_back);
        flipAnimation(op2, op2_back);
    }


    /**
     * Returns count distinct integers from 0 to range - 1 in random order by shuffling the whole
     * range and taking its head. Example: range 2 and count 2 give [0, 1] or [1, 0]. A count above
     * range makes subList throw IndexOutOfBoundsException.
     */
    public List getNotRepeatList(int range, int count) {
        ArrayList<Integer> source = new ArrayList<>();
        for (int i = 0; i < range; i++) {
            source.add(i);
        }
        Collections.shuffle(source);
        return new ArrayList(source.subList(0, count));
    }

    /**
     * @param visView :初始给向用户的View
     * @param invView :旋转动画结束后给向用户的View
     */
    private void flipAnimation(final ImageView visView, final ImageView invView) {
        // First half: the shown view turns from facing the user to edge-on, speeding up over 500
        // ms.
        visToInvis = ObjectAnimator.ofFloat(visView, "rotationY", 0f, 90f);
        visToInvis.setDuration(500);
        visToInvis.setInterpolator(new AccelerateInterpolator());

        final ObjectAnimator invToVis = ObjectAnimator.ofFloat(invView, "rotationY", -90f, 0f);
        invToVis.setDuration(500);
        invToVis.setInterpolator(new DecelerateInterpolator());

        // A view that is already GONE starts no animation, so the other view is not shown either.
        if (visView.getVisibility() == View.GONE) {
            visToInvis.addListener(null);
        } else {
            visToInvis.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The shown view is hidden and the other view is started and made visible only
                    // when the first half ends, so the two never appear at once.
                    visView.setVisibility(View.GONE);
                    invToVis.start();
                    invView.setVisibility(View.VISIBLE);
                }
            });
            visToInvis.start();
        }
    }

}
