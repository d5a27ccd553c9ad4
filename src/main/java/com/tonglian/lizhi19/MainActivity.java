/*
 * Takes all its behaviour from WebGame and declares nothing of its own.
 */
package com.tonglian.lizhi19;

import com.gs.js.WebGame;

public class MainActivity extends WebGame {
}
