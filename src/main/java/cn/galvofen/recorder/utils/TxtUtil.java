/*
 * Static helpers for text: colored and clickable spans for dialog messages, clipboard copy, URL
 * encoding, splitting long text into chunks of about MAX_LENGTH characters at punctuation, and a
 * count label for badges. No method keeps state; each builds its result from its arguments alone.
 */
package cn.galvofen.recorder.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class TxtUtil {


    /**
     * 最大切割长度
     */
    public static final int MAX_LENGTH = 6000;


    /**
     * Fake bold is applied by the paint, so it affects all of the TextView's text.
     */
    public static void setTextStyle(TextView tv) {
        TextPaint tp = tv.getPaint();
        tp.setFakeBoldText(true);
    }

    /**
     * 设置前景色
     * @return
     */
    public static SpannableString setForegroundColor(String vipName) {
        String contentText = "恭喜您，本次成功开通"+vipName+"会员！";
        SpannableString ss = new SpannableString(contentText);
        //设置颜色
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0000"));       ////Color.RED 可以直接设置颜色，比 Color.argb 方法简便一些
        // 10 is the length of the fixed prefix "恭喜您，本次成功开通", so the red span covers exactly
        // vipName; a 2-character vipName colors indices 10 and 11.
        int start = 10;
        int end = start + vipName.length();
        //设置指定位置文字的颜色
        ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // setSpan(Object what, int start, int end, int flags) 方法接收四个参数，第一个参数为要设置的对象，第二个为开始的位置，第三个为结束的位置，第四个为标志位。其中结束位置是指要设置的文字最后一个文字的下一个的位置
        return ss;
    }


    /**
     *   查询无付费成功记录，有疑问请联系联系客服
     * @return
     */
    public static SpannableString copyWechat(Activity activity) {
        String content = "查询无付费成功记录，有疑问请联系" + "联系客服";
        // The span set below runs from index 16 to 20, the four characters "联系客服" after the
        // 16-character prefix; clicking them calls ActivityOpenUtil to open customer service.
        SpannableString ss = new SpannableString(content);
        // new ClickableSpan() 需要自己 new 一个 ClickableSpan 对象
        // 重写 updateDrawState()      可以设置 可点击文字部分颜色，背景颜色，是否设置下划线
        // 重写 onClick()          实现点击事件跳转页面
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityOpenUtil.getInstance().gotoCustomerService(activity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The parent call applies the default link style first, then the text color is
                // changed to red.
                super.updateDrawState(ds);
                ds.setColor(Color.RED);     //clickableSpan 可点击部分的颜色，也可以单独设置
            }
        }, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * 文本复制
     *
     * @param context 上下文
     * @param txt     需要复制到剪贴板上的文本  上添加文本数据 复制到剪贴板
     */
    public static void init(Context context, String txt) {
        // Stores txt under the clip label "text", replacing the current clip, and shows a short
        // toast.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip;
        String text = txt;
        myClip = ClipData.newPlainText("text", text);
        clipboardManager.setPrimaryClip(myClip);
        Toast.makeText(context, " 已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置颜色
     * @return
     */
    public static SpannableString setMiddleColor(String text1,String text2,String text3) {
        String contentText = text1+text2+text3;
        SpannableString ss = new SpannableString(contentText);
        //设置颜色
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#8190CF"));       ////Color.RED 可以直接设置颜色，比 Color.argb 方法简便一些
        // The span skips text1 and covers only text2: for ("ab", "cd", "e") it colors indices 2
        // and 3.
        int start = text1.length();
        int end = start + text2.length();
        //设置指定位置文字的颜色
        ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // setSpan(Object what, int start, int end, int flags) 方法接收四个参数，第一个参数为要设置的对象，第二个为开始的位置，第三个为结束的位置，第四个为标志位。其中结束位置是指要设置的文字最后一个文字的下一个的位置
        return ss;
    }


    public static String getUtf_8(String Str){
        String resultStr = null;
        try {
            // URLEncoder writes spaces as '+'; if the exception is thrown, the method returns
            // null.
            resultStr = URLEncoder.encode(Str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return resultStr;
    }



    public static List<String> subString(String str){
        // Chunk slots, read back below up to the first null.
        String[] strings = new String[MAX_LENGTH];
        int totalLength = str.length();
        int j = 0;
        int start = 0;
        int end = 0;
        while(end <= totalLength){
            end = start + MAX_LENGTH;
            // The last piece: end is clamped to totalLength and the rest of the text is taken
            // whole.
            if (end > totalLength){
                end = start + (totalLength - start); //可能发生越界异常的地方，end必须控制不能超出totalLength
            }
            if (end == totalLength){
                strings[j] = str.substring(start, end); //substring包含起始位置，但是不包含终止位置
                break;
            }
            Character character;
            String chatStr = "";
            // Scans back from end toward start for the last sentence mark or comma, and the chunk
            // keeps that mark. Example: length 7000 with a period at 5990 gives chunk 0..5990
            // (5991 chars), then start 5991 and a final chunk up to 7000. With no mark, end stays
            // at start + 6000 and the chunk is 6001 characters.
            for (int i = end; i > start; i--){
                character = new Character(str.charAt(i));
                chatStr = character.toString();
                if (chatStr.equals(".") || chatStr.equals("。") || chatStr.equals("，") || chatStr.equals(",") || chatStr.equals("！") || chatStr.equals("!") || chatStr.equals("？") || chatStr.equals("?")){
                    end = i;
                    break;
                }
            }
            strings[j] = str.substring(start, end + 1);
            j++;
            start = end + 1;
        }
        int q = 0;
        List<String> list = new ArrayList<>();
        // Each chunk is printed to standard output as it is added.
        while (strings[q] != null){
            System.out.println(strings[q]);
            list.add(strings[q]);
            q++;
        }
        return list;
    }

    /**
     * 0 gives an empty string, counts above 99 give "99+", and any other value gives its digits,
     * e.g. 42 gives "42".
     */
    public static String msgCount(int size) {
        if (size==0){
            return "";
        }
        if (size > 99){
            return "99+";
        }
        return size+""  ;

    }
}
