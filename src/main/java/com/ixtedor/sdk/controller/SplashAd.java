/*
 * Declares an empty class SplashAd with no fields or methods.
 */
package com.ixtedor.sdk.controller;

public class SplashAd {
}
