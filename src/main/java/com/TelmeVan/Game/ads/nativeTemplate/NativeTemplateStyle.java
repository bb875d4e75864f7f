/*
 * Holds no settings; Builder.build always returns a new, empty style.
 */
package com.TelmeVan.Game.ads.nativeTemplate;

/**
 * Look of a TemplateView. Built with its Builder; the default look is the only one used.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
