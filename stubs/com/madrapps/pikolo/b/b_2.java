// Stand-in for the colour selection listener of the Pikolo colour picker (not served by the
// registry), by the names that CategoryActivity uses.
package com.madrapps.pikolo.b;

public interface b_2 {
    // Called with the colour that the user picked.
    void a(int color);
}
