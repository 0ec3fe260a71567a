// Stand-in for Minecraft's OutlineVertexConsumerProvider (intermediary class_4618): the outline colour.
package net.minecraft;

public class class_4618 {
    private int teamR = 255, teamG = 255, teamB = 255, teamA = 255;

    public void setColor(int r, int g, int b, int a) {
        teamR = r;
        teamG = g;
        teamB = b;
        teamA = a;
    }

    /** The colour held, as "r g b a". */
    @Override
    public String toString() {
        return teamR + " " + teamG + " " + teamB + " " + teamA;
    }
}
