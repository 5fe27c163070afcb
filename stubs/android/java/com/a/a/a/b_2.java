// Stand-in for the image pick and crop library, which no registry serves: the crop options
// UserInfoActivity sets (output size, tint colour of the crop screen). Nothing is cropped here, so
// only the tint is kept: it colours the stand-in image.
package com.a.a.a;

public class b_2 {
    public int color = 0xFF808080;

    public void a(float width, float height) {
    }

    public void a(int color) {
        this.color = color;
    }
}
