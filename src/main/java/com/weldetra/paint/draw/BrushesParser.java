/*
 * Turns an XML brush list read from a stream into Brush objects with Android's SAX element
 * helpers. parse registers a start listener on each brush child of the brush_list root. That
 * listener converts the element's color, draw_color and size attributes to ints with defaults and
 * appends one Brush to the instance's list. parse then runs the UTF-8 parse over the stream, and
 * any exception while parsing makes it return null rather than the list.
 */
package com.weldetra.paint.draw;

import android.graphics.Color;
import android.sax.Element;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.text.TextUtils;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class BrushesParser {
    InputStream is = null;
    /**
     * Never cleared, so a second parse call appends to the brushes already collected.
     */
    List<Brush> brushesList = new ArrayList<Brush>();

    public BrushesParser(InputStream is) {
        this.is = is;
    }

    public List<Brush> parse() {
        RootElement root = new RootElement("brush_list");
        Element brush = root.getChild("brush");
        brush.setStartElementListener(new StartElementListener() {

            @Override
            public void start(Attributes attrs) {
                String name = attrs.getValue("name");
                String color = attrs.getValue("color");
                int colorInt = Color.BLACK;
                // A missing or empty color falls back to black; an unknown color string throws
                // from parseColor, which aborts the whole parse.
                if (!TextUtils.isEmpty(color)) colorInt = Color.parseColor(color);
                // The style attribute is kept as raw text and is null when absent.
                String drawMode = attrs.getValue("style");
                String drawColor = attrs.getValue("draw_color");
                int drawColorInt = Color.BLACK;
                if (!TextUtils.isEmpty(drawColor)) drawColorInt = Color.parseColor(drawColor);
                String brushSize = attrs.getValue("size");
                // Default size when the attribute is missing or empty.
                int size = 12;
                // Non-numeric size text throws NumberFormatException, which, like a bad color,
                // ends the parse and makes parse return null.
                if (!TextUtils.isEmpty(brushSize)) size = Integer.parseInt(brushSize);
                brushesList.add(new Brush(name, colorInt, drawMode, drawColorInt, size));
            }
        });
        try {
            Xml.parse(is, Xml.Encoding.UTF_8, root.getContentHandler());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return brushesList;
    }
}
