// Stand-in for the game's background saver: a thread writes each queued file, keeping the previous one as ".backUp".
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AsyncSaver {
    private static final BlockingQueue<File> saveQueue = new LinkedBlockingQueue<>();
    private static Thread saveThread;

    public static void save(String filepath, String data) {
        saveQueue.add(new File(filepath, data));
        ensureSaveThread();
    }

    private static synchronized void ensureSaveThread() {
        if (saveThread != null && saveThread.isAlive()) {
            return;
        }
        saveThread = new Thread(() -> {
            try {
                while (true) {
                    File f = saveQueue.take();
                    FileHandle target = Gdx.files.local(f.getFilepath());
                    if (target.exists()) {
                        target.copyTo(Gdx.files.local(f.getFilepath() + ".backUp"));
                    }
                    target.writeBytes(f.getData(), false);
                }
            } catch (InterruptedException ignored) {
            }
        }, "AsyncSaver");
        saveThread.setDaemon(true);
        saveThread.start();
    }
}
