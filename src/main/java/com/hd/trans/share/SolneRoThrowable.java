package com.hd.trans.share;

/** A request's failure, with the message to show. */
public class SolneRoThrowable extends Throwable {
    public SolneRoThrowable(String message) {
        super(message);
    }
}
