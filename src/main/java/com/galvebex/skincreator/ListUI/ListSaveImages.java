package com.galvebex.skincreator.ListUI;

/**
 * One step of the editor's undo history: the Base64 drawing, the background entry name and the stroke count.
 */
public class ListSaveImages {
    String imageBitmap;
    String imageResource;
    int countPaint;

    public ListSaveImages(String imageBitmap, String imageResource, int countPaint) {
        this.imageBitmap = imageBitmap;
        this.imageResource = imageResource;
        this.countPaint = countPaint;
    }

    public String getImageBitmap() {
        return imageBitmap;
    }

    public String getImageResource() {
        return imageResource;
    }

    public int getCountPaint() {
        return countPaint;
    }
}
