package app.callback;

import app.agent2.AbstractDiskCacheService;
import app.agent2.CacheEventListener;
import app.agent2.LogEventSender;
import app.auth.RepositoryProvider;
import app.filecache.CacheReadCallback;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

/**
 * Sends an envelope that an earlier run left on disk again: its time stamp is renewed and it goes as the sender
 * sends a new one, under the profile it was stored for. An entry that can't be read is dropped from the sends
 * under way (and removed when it can't be parsed).
 */
public final class EntryCallback implements CacheReadCallback {
    public final AbstractDiskCacheService service;
    public final String fileName;

    public EntryCallback(AbstractDiskCacheService service, String fileName) {
        this.service = service;
        this.fileName = fileName;
    }

    @Override
    public void onResult(String fileName, String key, byte[] data, long lastModified) {
        if (data == null) {
            service.pendingIds.remove(this.fileName);
            return;
        }
        try {
            String json = AbstractDiskCacheService.addTimestamp(service, data);
            NetflixDataRequest request = service.requestLogger.createRequest(service.context, key, this.fileName, json,
                    null, new CacheEventListener(service, json));
            ((RepositoryProvider) ((LogEventSender) service).authAgent).submit(request);
        } catch (Exception e) {
            Log.error(AbstractDiskCacheService.tag, AbstractDiskCacheService.refreshPrefix + this.fileName, e);
            service.scheduleRemoval(this.fileName);
        }
    }
}
