package com.welrevio.seekobooks;

/**
 * One row of a book list: a colour drawable with the row number on it, and the row title.
 */
public class Rv {
    private final int image;
    private final String number;
    private final String title;

    public Rv(int image, String number, String title) {
        this.image = image;
        this.number = number;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }
}
