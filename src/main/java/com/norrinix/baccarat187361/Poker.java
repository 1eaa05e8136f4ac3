/*
 * Holds one playing card as a rank string, a suit string and a drawable id, and turns rank and
 * suit into numbers that ComparePoker compares. Both lookups read the Poker passed in rather than
 * the receiver, and each returns -1 for any string it does not list.
 */
package com.norrinix.baccarat187361;

public class Poker {
    public String dot;
    public String pic;
    public int ImagId;
    public boolean f;

    public Poker() {
    }

    public Poker(String dot, String pic, int imagId, Boolean f) {
        this.dot = dot;
        this.pic = pic;
        ImagId = imagId;
        this.f = f;
    }

    @Override
    public String toString() {
        return "Poker{" +
                "dot='" + dot + '\'' +
                ", pic='" + pic + '\'' +
                ", ImagId=" + ImagId +
                ", f=" + f +
                '}';
    }

    /**
     * Maps the rank to 1 through 13, with A lowest and K highest. A null dot makes the string
     * switch throw NullPointerException.
     */
    public int getNum(Poker poker) {
        int NUM = -1;
        switch (poker.dot) {
            case "A":
                NUM = 1;
                break;
            case "2":
                NUM = 2;
                break;
            case "3":
                NUM = 3;
                break;
            case "4":
                NUM = 4;
                break;
            case "5":
                NUM = 5;
                break;
            case "6":
                NUM = 6;
                break;
            case "7":
                NUM = 7;
                break;
            case "8":
                NUM = 8;
                break;
            case "9":
                NUM = 9;
                break;
            case "10":
                NUM = 10;
                break;
            case "J":
                NUM = 11;
                break;
            case "Q":
                NUM = 12;
                break;
            case "K":
                NUM = 13;
                break;
        }
        return NUM;
    }

    /**
     * The suit order is heitao 20, hongxin 16, fangkuai 8, meihua 5. Only this order matters,
     * because ComparePoker tests only greater or less.
     */
    public int getFlw(Poker poker) {
        int flw = -1;
        switch (poker.pic) {
            case "hongxin":
                flw = 16;
                break;
            case "meihua":
                flw = 5;
                break;
            case "fangkuai":
                flw = 8;
                break;
            case "heitao":
                flw = 20;
                break;
        }
        return flw;
    }
}
