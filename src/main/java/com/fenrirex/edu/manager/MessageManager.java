/*
 * Holds two separately set MessageEntity values, one for server messages and one for system
 * messages, in a singleton created on first use.
 */
package com.fenrirex.edu.manager;

import android.content.Context;

import com.fenrirex.edu.MyApplication;
import com.fenrirex.edu.entity.MessageEntity;

public class MessageManager {
    private static MessageManager messageManager;
    /**
     * 同步锁
     */
    private final static Object mLock = new Object();
    private Context context= MyApplication.instance().getApplicationContext();
    /**
     * Locking on mLock around the null check ensures that concurrent first calls create only one
     * instance.
     */
    public static MessageManager getInstance() {
        synchronized (mLock) {
            if (messageManager == null)
                messageManager = new MessageManager();
        }
        return messageManager;
    }
    /**
     * Both entity fields stay null until their setters run, and the getters return them unchecked.
     */
    private MessageEntity serverMessageEntity;

    public MessageEntity getServerMessageEntity() {
        return serverMessageEntity;
    }

    public void setServerMessageEntity(MessageEntity serverMessageEntity) {
        this.serverMessageEntity = serverMessageEntity;
    }

    private MessageEntity sysMessageEntity;

    public MessageEntity getSysMessageEntity() {
        return sysMessageEntity;
    }

    public void setSysMessageEntity(MessageEntity sysMessageEntity) {
        this.sysMessageEntity = sysMessageEntity;
    }
}
