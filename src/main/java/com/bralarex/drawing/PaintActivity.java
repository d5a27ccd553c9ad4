package com.bralarex.drawing;

public class PaintActivity extends com.engine.app_paint.PaintActivity {

}
