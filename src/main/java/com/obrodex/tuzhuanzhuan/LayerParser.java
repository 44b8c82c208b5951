/*
 * Reads a layer transform object from Lottie JSON into a LayerData. parse walks the keys and hands
 * animated values to ValueParser2 and Router. It then nulls any value statically at its identity:
 * anchor and position at the origin, rotation and both skews at zero, scale at one. The opacity
 * and matte values are kept as parsed.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class LayerParser {

    /**
     * Each name's position is its case number in parse's switch, so reordering these names changes
     * which branch handles each key.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of(
            "a",   // 0
            "p",   // 1
            "s",   // 2
            "rz",  // 3
            "r",   // 4
            "o",   // 5
            "so",  // 6
            "eo",  // 7
            "sk",  // 8
            "sa"   // 9
    );

    /**
     * Used inside the anchor object, where only the k key holds the value.
     */
    public static JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of(
            "k"
    );

    public static LayerData parse(JsonReader reader, Composition2 composition) throws IOException {
        AnimatableFloatValue startOpacity = null, endOpacity = null, rotationX = null, rotationY = null, rotationZ = null,
                skew = null, skewAngle = null;
        TrackMatte matte = null;
        // The transform may arrive as its own object, which is opened and closed here, or its keys
        // may be read straight from the reader's current object.
        boolean brackets = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (brackets) {
            reader.beginObject();
        }

        AnimatableVectorValue anchor = null;
        AnimatablePositionValue position = null;
        KeyframeAnimation scale2 = null;
        while (reader.hasNext()) {
            int name = reader.selectName(NAMES);
            switch (name) {
                case 0:
                    // The anchor is wrapped in an object. Keys other than k are skipped, and the
                    // last k read wins.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        int subName = reader.selectName(KEYFRAME_NAMES);
                        if (subName != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            anchor = ValueParser2.parseVector(reader, composition);
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = ValueParser2.parsePosition(reader, composition);
                    break;
                case 2:
                    scale2 = new KeyframeAnimation(Router.parseKeyframes(reader, composition, ShapeType.PRE_COMP));
                    break;
                case 3:
                    // There is no break: an rz key adds the warning and falls into the r case. It
                    // is therefore parsed as rotationX too, and whichever of rz and r comes later
                    // wins.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    rotationX = Router.parseFloatValue(reader, composition, false);
                    // Make sure a first keyframe with a start value exists.
                    if (rotationX.keyframes.isEmpty()) {
                        rotationX.keyframes.add(new Keyframe(composition, 0f, 0f, null, 0f, composition.endFrame));
                    } else if (rotationX.keyframes.get(0).startValue == null) {
                        rotationX.keyframes.set(0, new Keyframe<>(composition, 0f, 0f, null, 0f, composition.endFrame));
                    }
                    break;
                case 5:
                    matte = Router.parseMatte(reader, composition);
                    // Here continue and break act alike; both move on to the next key.
                    continue;
                case 6:
                    startOpacity = Router.parseFloatValue(reader, composition, false);
                    continue;
                case 7:
                    endOpacity = Router.parseFloatValue(reader, composition, false);
                    continue;
                case 8:
                    skew = Router.parseFloatValue(reader, composition, false);
                    continue;
                case 9:
                    skewAngle = Router.parseFloatValue(reader, composition, false);
                    continue;
                default:
                    // selectName returns -1 without consuming an unmatched key, so both its name
                    // and its value must be skipped.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        if (brackets) {
            reader.endObject();
        }

        // Identity values become null, so the result carries only transforms that differ from the
        // default.
        if (isAnchorDefault(anchor)) {
            anchor = null;
        }

        if (isPositionDefault(position)) {
            position = null;
        }

        if (isRotationXDefault(rotationX)) {
            rotationX = null;
        }

        if (isScaleDefault(scale2)) {
            scale2 = null;
        }

        if (isSkewDefault(skew)) {
            skew = null;
        }

        if (isSkewAngleDefault(skewAngle)) {
            skewAngle = null;
        }

        return new LayerData(anchor, position, scale2, rotationX, matte, startOpacity, endOpacity, skew, skewAngle);
    }

    private static boolean isSkewAngleDefault(AnimatableFloatValue skewAngle) {
        return skewAngle == null ||
                (skewAngle.isStatic() && skewAngle.keyframes.get(0).startValue == 0f);
    }

    private static boolean isSkewDefault(AnimatableFloatValue skew) {
        return skew == null ||
                (skew.isStatic() && skew.keyframes.get(0).startValue == 0f);
    }

    /**
     * A split path is never treated as default, even when it is static at the origin.
     */
    private static boolean isPositionDefault(AnimatablePositionValue position) {
        return position == null ||
                (position instanceof AnimatableSplitPath == false && position.isStatic()
                        && ((PointF) ((Keyframe) position.getKeyframes().get(0)).startValue).equals(0f, 0f));
    }

    private static boolean isAnchorDefault(AnimatableVectorValue anchor) {
        return anchor == null ||
                (anchor.isStatic() && anchor.keyframes.get(0).startValue.equals(0f, 0f));
    }

    private static boolean isRotationXDefault(AnimatableFloatValue rotationX) {
        return rotationX == null ||
                (rotationX.isStatic() && rotationX.keyframes.get(0).startValue == 0f);
    }

    /**
     * Default means absent, or static with a first keyframe of exactly (1, 1). For example, a
     * static (1, 2) is kept while (1, 1) becomes null.
     */
    private static boolean isScaleDefault(KeyframeAnimation scale2) {
        if (scale2 != null && scale2.isStatic()) {
            ScaleXY scaleXY = scale2.keyframes.get(0).startValue;
            if (scaleXY.x != 1f || scaleXY.y != 1f) {
                return false;
            }
            return true;
        } else return scale2 == null;
    }
}
