package com.melretia.onlinelibrary;

/**
 * Receives the number of unread service messages (MessageUtil.getMessageCount).
 */
public interface MessageInterface {
    void MsgCount(int msgCount);
}
