package com.cyrarix.moonrise.Helper;

/**
 * A cell of the 7x7 game board. It is mutable: puppets keep the object they are given and move it
 * in place with set.
 */
public class Coordinates {
    private int x, y;

    public Coordinates(int x, int y) {
        set(x, y);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void set(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
