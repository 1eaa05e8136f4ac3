/*
 * Drives PFighterActivity under Robolectric as a player would. It launches the app, rewrites the
 * dealt hands through reflection, taps each pair of cards and moves the main looper's clock
 * forward so flips and delayed steps run. Each test then reads the score views, the visibility of
 * the front and back card views and the latest dialog. Together they check the opening state, the
 * rules dialog, scoring in both pair orders, ties, play again and exit. The helpers share the
 * activity that launch sets up, and deal has to run before the first turn of a round for its cards
 * to be the ones scored.
 */
package com.norrinix.baccarat187361;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PFighterActivityTest {
    /**
     * Kept in the same order as BACKS, so FRONTS[i] and BACKS[i] are the two faces of one card.
     */
    private static final int[] FRONTS = {R.id.my1, R.id.my2, R.id.op1, R.id.op2};
    private static final int[] BACKS = {R.id.my1_back, R.id.my2_back, R.id.op1_back, R.id.op2_back};

    private PFighterActivity activity;

    /** Starts the app as a launcher does: the activity that the manifest's launcher intent names. */
    @Before
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast fails unless the launcher activity is PFighterActivity. setup runs the
        // lifecycle through resume, so the rules dialog is already up when a test starts.
        activity = (PFighterActivity) Robolectric.buildActivity(main, launcher).setup().get();
    }

    @Test
    public void startOpensTheTableFaceDownWithTheRulesOnTop() throws Exception {
        // The flags field is a bit mask, so only the full-screen bit is tested.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertVisibility(BACKS, View.VISIBLE);
        assertVisibility(FRONTS, View.GONE);
        assertScores("0", "0");
        // A set drops equal cards, so a size of four means no card in one hand of two equals one
        // in the other under Poker's equals.
        HashSet<Poker> dealt = new HashSet<>(hand("myList"));
        dealt.addAll(hand("opList"));
        assertEquals(4, dealt.size());
        assertTrue(dialog().isShowing());
        assertEquals(activity.getString(R.string.rule_title), text(dialog(), R.id.dialog_title));
    }

    @Test
    public void rulesDialogStaysUntilContinueAndReopensFromTheRuleButton() {
        Dialog rules = dialog();
        assertEquals(activity.getString(R.string.rule_cont), text(rules, R.id.dialog_content));
        assertEquals(View.VISIBLE, rules.findViewById(R.id.rule_layout).getVisibility());
        assertEquals(View.GONE, rules.findViewById(R.id.play_bn).getVisibility());
        assertEquals("start", text(rules, R.id.continue_bn));

        // A touch outside the dialog leaves it open; only the continue button closes it.
        rules.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(rules.isShowing());
        rules.findViewById(R.id.continue_bn).performClick();
        assertFalse(rules.isShowing());

        // Each tap on the rule button builds a new dialog, and its button reads continue rather
        // than start.
        activity.findViewById(R.id.rule_bn).performClick();
        assertNotSame(rules, dialog());
        assertTrue(dialog().isShowing());
        assertEquals("continue", text(dialog(), R.id.continue_bn));
    }

    @Test
    public void pairOneThenPairTwoIsScoredBySuitThenRankOnItsOwnCards() throws Exception {
        // Turned first, pair one (2 hongxin against Q meihua) goes to the player on suit even
        // though Q outranks 2. Pair two (10 heitao against 8 fangkuai) then goes to the player on
        // rank, 10 over 8, so 2 to 0 gives Winer.
        deal(card("2", "hongxin"), card("10", "heitao"), card("Q", "meihua"), card("8", "fangkuai"));
        turn(R.id.firstP, "1", "0");
        assertVisibility(new int[]{R.id.my1, R.id.op1, R.id.my2_back, R.id.op2_back}, View.VISIBLE);
        assertVisibility(new int[]{R.id.my1_back, R.id.op1_back, R.id.my2, R.id.op2}, View.GONE);
        // A pair already turned takes no more taps: it is neither scored again nor closes the round.
        turn(R.id.firstP, "1", "0");
        turn(R.id.secondP, "2", "0");
        Dialog result = dialog();
        // A further tap after the result opens no new dialog.
        turn(R.id.secondP, "2", "0");
        assertSame(result, dialog());
        assertResult("Winer", R.color.success);
    }

    @Test
    public void pairTwoThenPairOneIsScoredBySuitThenRankOnItsOwnCards() throws Exception {
        deal(card("2", "hongxin"), card("10", "heitao"), card("Q", "meihua"), card("8", "fangkuai"));
        // In reverse, pair two is judged first by suit (heitao over fangkuai, 1 to 0) and pair one
        // last by rank (Q over 2, 1 to 1), so the round is a draw.
        turn(R.id.secondP, "1", "0");
        turn(R.id.firstP, "1", "1");
        assertResult("draw", R.color.draw);
    }

    @Test
    public void aTieGivesBothAPointAndTheAceIsLow() throws Exception {
        deal(card("8", "fangkuai"), card("A", "meihua"), card("A", "fangkuai"), card("10", "heitao"));
        // Both cards are fangkuai, so the suit comparison ties and each side scores. Pair two is
        // then judged by rank and 10 beats A, making it 1 to 2.
        turn(R.id.firstP, "1", "1");
        turn(R.id.secondP, "1", "2");
        assertResult("Loser", R.color.failure);
    }

    @Test
    public void playAgainTurnsTheCardsDownAndDealsAFreshRound() throws Exception {
        // The hand is read before the round so the new deal can be told apart by identity.
        List<Poker> before = hand("myList");
        Poker firstCard = before.get(0);
        // Null scores skip the check, since a random deal makes them unknown.
        turn(R.id.firstP, null, null);
        turn(R.id.secondP, null, null);
        Dialog result = dialog();
        result.findViewById(R.id.dialog_more_button).performClick();
        assertFalse(result.isShowing());
        // At 600 ms the cards are already face down. The scores and the hand are checked only 200
        // ms later, once the new deal is in.
        idle(600);
        assertVisibility(BACKS, View.VISIBLE);
        assertVisibility(FRONTS, View.GONE);
        idle(200);
        assertScores("0", "0");
        assertNotSame(firstCard, hand("myList").get(0));
        assertEquals(2, hand("myList").size());

        // Rank alone would give this pair to the phone: the next first pair is judged by suit again.
        deal(card("A", "meihua"), card("2", "heitao"), card("A", "meihua"), card("K", "hongxin"));
        // 2 heitao against K hongxin goes to the player, 1 to 0, only because suit decides the
        // first pair again.
        turn(R.id.secondP, "1", "0");
    }

    @Test
    public void exitFinishesTheActivity() {
        turn(R.id.firstP, null, null);
        turn(R.id.secondP, null, null);
        dialog().findViewById(R.id.dialog_exit_button).performClick();
        assertTrue(activity.isFinishing());
    }

    private static Poker card(String dot, String pic) {
        // Every test card has the same image and false as its last argument, so only dot and suit
        // differ.
        return new Poker(dot, pic, R.drawable.c2, false);
    }

    @SuppressWarnings("unchecked")
    private List<Poker> hand(String name) throws Exception {
        // Reads the private field. The list returned is the activity's own object, so changes made
        // through it change the hands the game scores.
        Field field = PFighterActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (List<Poker>) field.get(activity);
    }

    /** Replaces the dealt hands: index 0 is pair 1 and index 1 is pair 2. */
    private void deal(Poker my1, Poker my2, Poker op1, Poker op2) throws Exception {
        hand("myList").clear();
        hand("myList").addAll(Arrays.asList(my1, my2));
        hand("opList").clear();
        hand("opList").addAll(Arrays.asList(op1, op2));
    }

    /** Taps a pair with a finger, lets its flip end and, where given, checks the scores. */
    private void turn(int pair, String my, String op) {
        View view = activity.findViewById(pair);
        // Sends a down then an up touch at point (1,1), as a finger would, rather than a click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // One second of looper time lets the flip and any delayed scoring run before the scores
        // are read.
        idle(1000);
        if (my != null) {
            assertScores(my, op);
        }
    }

    private void assertResult(String title, int color) {
        // The expected color goes through getColor, so the text color is compared as a resolved
        // value and not as a resource id.
        TextView shown = dialog().findViewById(R.id.dialog_title);
        assertTrue(dialog().isShowing());
        assertEquals(title, shown.getText().toString());
        assertEquals(activity.getColor(color), shown.getCurrentTextColor());
    }

    private void assertScores(String my, String op) {
        assertEquals(my, text(activity, R.id.mynums));
        assertEquals(op, text(activity, R.id.opnums));
    }

    private void assertVisibility(int[] ids, int visibility) {
        for (int id : ids) {
            // Using the entry name as the message makes a failure name the view with the wrong
            // visibility.
            assertEquals(activity.getResources().getResourceEntryName(id), visibility, activity.findViewById(id).getVisibility());
        }
    }

    private static Dialog dialog() {
        // Returns the latest dialog Robolectric recorded, which may already be dismissed, so
        // callers check isShowing themselves.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs each task posted for that span, so
        // animations and delays finish without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
