/*
 * Turns each Lottie mask into a path animation from its 祸 and an opacity animation from its 雨. The
 * lists share indexes, so slot i in maskPaths and maskOpacities belongs to masks.get(i).
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimations {

    public final List<Mask> masks;
    public final List<BaseKeyframeAnimation<ShapeData, Path>> maskPaths;
    public final List<BaseKeyframeAnimation<Integer, Integer>> maskOpacities;

    public MaskAnimations(List<Mask> masks) {
        this.masks = masks;
        // Sized to the mask count; an empty mask list gives two empty animation lists.
        maskPaths = new ArrayList<>(masks.size());
        maskOpacities = new ArrayList<>(masks.size());
        // One path animation and one opacity animation per mask
        for (int i = 0; i < masks.size(); i++) {
            maskPaths.add(masks.get(i).祸.晴());
            maskOpacities.add(masks.get(i).雨.晴());
        }
    }
}
