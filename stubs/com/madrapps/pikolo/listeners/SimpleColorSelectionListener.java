// Stand-in for the colour selection listener of the Pikolo colour picker (not served by the
// registry): only the member that CategoryActivity overrides.
package com.madrapps.pikolo.listeners;

public class SimpleColorSelectionListener {
    // Called with the colour that the user picked.
    public void onColorSelected(int color) {
    }
}
