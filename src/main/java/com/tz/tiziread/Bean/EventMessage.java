/*
 * Carries a type string plus one optional payload: a message, a message with an int id, or an
 * AudioMessage; each constructor sets only its own arguments, leaving other fields null or 0.
 */
package com.tz.tiziread.Bean;

public class EventMessage {

    private String type;
    private String message;
    private AudioMessage audioMessage;
    /**
     * Set only by the three-argument constructor; otherwise it stays 0.
     */
    private int id;

    public EventMessage(String type) {
        this.type = type;
    }

    public EventMessage(String type, String message) {
        this.type = type;
        this.message = message;
    }

    public EventMessage(String type, String message, int id) {
        this.type = type;
        this.message = message;
        this.id = id;
    }

    public EventMessage(String type, AudioMessage audioMessage) {
        this.type = type;
        this.audioMessage = audioMessage;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public AudioMessage getAudioMessage() {
        return audioMessage;
    }
}
