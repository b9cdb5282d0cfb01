/*
 * Holds a single string, messageExtrasKey, read and written through one plain getter and setter.
 */
package com.tz.tiziread.Bean;

public class JpushBean {
    private String messageExtrasKey;

    public String getMessageExtrasKey() {
        return messageExtrasKey;
    }

    public void setMessageExtrasKey(String messageExtrasKey) {
        this.messageExtrasKey = messageExtrasKey;
    }
}
