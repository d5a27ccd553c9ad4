/*
 * Reuses the gallery image grid screen unchanged under this package.
 */
package com.bralarex.drawing;

public class ImageGridActivity extends com.wisesharksoftware.localgallery.ui.ImageGridActivity {
}
