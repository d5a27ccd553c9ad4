/*
 * Declares a FileProvider subclass that adds nothing and inherits all of FileProvider's behavior.
 */
package com.engine.app_paint;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
