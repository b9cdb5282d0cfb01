/*
 * Holds a list of records, each with an int voice_id, voice_title, an int voice_num and voice_url.
 * The list is null if never set.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class VoiceBookListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int voice_id;
        private String voice_title;
        private int voice_num;
        private String voice_url;

        public int getVoice_id() {
            return voice_id;
        }

        public String getVoice_title() {
            return voice_title;
        }

        public int getVoice_num() {
            return voice_num;
        }

        public String getVoice_url() {
            return voice_url;
        }
    }
}
