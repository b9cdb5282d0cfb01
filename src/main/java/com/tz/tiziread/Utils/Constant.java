package com.tz.tiziread.Utils;

import android.view.View;

import com.tz.tiziread.Bean.PoastPageBean;
import com.tz.tiziread.app.Application;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    /** Playback position in seconds handed from the play service to the play page; "" when none. */
    public static String time = "";

    /** The posters of the share pager, and the poster views its pages have built, by position. */
    public static List<PoastPageBean.DataBean> pageBeanList = new ArrayList<>();
    public static View[] viewList = new View[50];

    /** Downloaded books go under EPUB_SAVE_PATH2 + "tiziread/epub", unpacked EPUBs under EPUB_SAVE_PATH + "/" + file name. */
    public static String EPUB_SAVE_PATH2 = Application.getContext().getFilesDir().getPath() + "/";
    public static String EPUB_SAVE_PATH = EPUB_SAVE_PATH2 + "tiziread/epub_unzip";
}
