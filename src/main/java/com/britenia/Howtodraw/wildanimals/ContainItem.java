/*
 * Holds the asset path of one drawing step's image, as DataRepository reads it from the
 * contain_item table.
 */
package com.britenia.Howtodraw.wildanimals;

// One step of a category.
public class ContainItem {
    private final String image;

    public ContainItem(String image) {
        this.image = image;
    }

    // The step image's path from the asset root, such as lion/1.png.
    public String getImage() {
        return image;
    }
}
