/*
 * Builds a Path of quadratic curves shifted by a stored integer offset: displaceInit starts a
 * subpath and displace adds a curve, each adding translateX and translateY to every point. Points
 * already added keep the shift that was in force when they were added.
 */
package com.weldetra.paint.draw;

import android.graphics.Path;

public class SecondaryPath {

	private Path secPath;
	private int translateX;
	private int translateY;

	public SecondaryPath(){
		secPath  = new Path();
	}
	
	public void displace(float x1, float y1, float x2, float y2){
		secPath.quadTo(translateX + x1,
				translateY + y1,
				translateX + x2,
				translateY + y2);
	}
	
	public void displaceInit(float x,float y){
		secPath.moveTo(translateX + x, translateY + y);
	}
	
	
	
	public Path getSecPath() {
		return secPath;
	}

	public int getTranslateX() {
		return translateX;
	}

	public int getTranslateY() {
		return translateY;
	}

	public void setTranslateX(int translateX) {
		this.translateX = translateX;
	}

	public void setTranslateY(int translateY) {
		this.translateY = translateY;
	}
	
}
