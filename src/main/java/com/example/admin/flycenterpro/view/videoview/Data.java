package com.example.admin.flycenterpro.view.videoview;

/**
 * One thumbnail of the clip editor: the second of the video it shows (index) and the name of its
 * image file under the editor's thumbnail folder, e.g. 12 and "temp12.jpg".
 */
public class Data {

    private int index;
    private String imageName;

    public Data(int index, String imageName) {
        this.index = index;
        this.imageName = imageName;
    }

    public int getIndex() {
        return index;
    }

    public String getImageName() {
        return imageName;
    }
}
