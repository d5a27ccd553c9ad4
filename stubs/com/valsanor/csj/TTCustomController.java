package com.valsanor.csj;

/**
 * Stand-in for the maker's Pangle privacy controller, on the Pangle SDK stand-in.
 */
public abstract class TTCustomController extends com.bytedance.sdk.openadsdk.TTCustomController {
}
