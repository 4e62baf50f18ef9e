/*
 * Html.TagHandler that turns the inline style of span tags into drawable spans. An opening span
 * records where its text starts and reads color and font-size from its style attribute. The
 * matching closing span applies them over the text written in between and then resets them. The
 * attributes are read by reflection from the parser's fields, because handleTag receives none.
 */
package com.norvaza.diagnosis.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.lang.reflect.Field;

import org.xml.sax.XMLReader;

public class MyTaghandler implements Html.TagHandler {

    /**
     * These fields are shared between start and end, so a closing tag applies whatever the most
     * recent opening tag recorded.
     */
    private int startIndex = 0;
    private int stopIndex = 0;
    /**
     * 0 means unset. Color.rgb always sets full alpha, so any parsed color is non-zero, even
     * black.
     */
    private int color = 0;
    private int fontSize = 0;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equals("span")) {
            if (opening) {
                // 找到开始的标签了，我们把起始下标记住
                start(tag, output, xmlReader);
            } else {
                // 找到结束的标签了，我们就把自定义的标签作为自己的span插入到Spannalbe中
                end(tag, output, xmlReader);
            }
        }
    }

    private void start(String tag, Editable output, XMLReader xmlReader) {
        // 记录下开始下标
        startIndex = output.length();
        try {
            // 通过反射取出span标签中的各个属性值
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object attrs = attsField.get(element);
            Field dataField = attrs.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(attrs);
            Field lengthField = attrs.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(attrs);

            // 获取到style值后，再去获取我们的color进行颜色改变
            String style = null;
            // Each attribute takes five slots in data, with its name at offset 1 and its value at
            // offset 4. If style appears twice, the last one wins.
            for (int i = 0; i < len; i++) {
                if ("style".equals(data[i * 5 + 1])) {
                    style = data[i * 5 + 4];
                }
            }
            if (style != null) {
                // Spaces after a semicolon go with it, so "color: ...; font-size: 14px" gives
                // "font-size: 14px" and not " font-size: 14px".
                String[] myAttrs = style.split(";\\s*");
                for (int i = 0; i < myAttrs.length; i++) {
                    String myAttr = myAttrs[i];
                    if (myAttr == null) continue;
                    // 解析 "color: rgb(r, g, b)" 形式的颜色
                    if (myAttr.startsWith("color") && myAttr.toLowerCase().contains("rgb")) {
                        // The split needs exactly a colon followed by a space. "color: rgb(255, 0,
                        // 0)" splits into two pieces and gives Color.rgb(255, 0, 0), while
                        // "color:rgb(255,0,0)" stays one piece and is skipped.
                        String[] colors = myAttr.split(": ");
                        if (colors.length == 2) {
                            String rgb = colors[1];
                            // Strips "rgb(" or "rgba(" and ")". For example, "rgb(255, 0, 0)" and
                            // "rgba(255,0,0,0.5)" both give 255, 0 and 0 once split on the commas
                            // and any spaces around them; an alpha part is not used.
                            String[] rgbs = rgb.substring(rgb.indexOf('(') + 1, rgb.length() - 1).split("\\s*,\\s*");
                            color = Color.rgb(Integer.parseInt(rgbs[0]), Integer.parseInt(rgbs[1]), Integer.parseInt(rgbs[2]));
                        }
                    }
                    if (myAttr.startsWith("font-size") && myAttr.endsWith("px")) {
                        String[] sizes = myAttr.split(": ");
                        if (sizes.length == 2) {
                            String size = sizes[1];
                            // Drops the trailing px, so "font-size: 14px" gives 14.
                            fontSize = Integer.parseInt(size.substring(0, size.length() - 2));
                        }
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            //使用反射抛出的异常，无视即可
        }
    }

    private void end(String tag, Editable output, XMLReader xmlReader) {
        stopIndex = output.length();
        if (color != 0) {
            // The span covers the text appended between the two tags, and EXCLUSIVE_EXCLUSIVE
            // keeps text inserted at either edge outside it. Resetting to 0 keeps this color off
            // later unstyled spans.
            output.setSpan(new ForegroundColorSpan(color), startIndex, stopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            color = 0;
        }
        if (fontSize != 0){
            // true makes the size density-independent, so 14 means 14 dip.
            output.setSpan(new AbsoluteSizeSpan(fontSize,true),startIndex,stopIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            fontSize = 0;
        }
    }
}
