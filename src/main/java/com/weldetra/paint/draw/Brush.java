/*
 * Holds one brush as a plain mutable record of a name, a color, a draw-mode string, a draw color
 * and a size. The full constructor or the setters fill it, and the no-argument constructor leaves
 * the strings null and the ints zero.
 */
package com.weldetra.paint.draw;

public class Brush {
    private String name;
    /**
     * Packed ARGB int, as made by Color.parseColor in BrushesParser; DrawActivity uses it for
     * swatches and the panel color.
     */
    private int color;
    private String drawMode;
    private int drawColor;
    private int size;

    public Brush() {
    }

    public Brush(String name, int color, String drawMode, int drawColor, int size) {
        this.name = name;
        this.color = color;
        this.drawMode = drawMode;
        this.drawColor = drawColor;
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public int getDrawColor() {
        return drawColor;
    }

    public String getDrawMode() {
        return drawMode;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
    }

    public void setDrawMode(String drawMode) {
        this.drawMode = drawMode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
