/*
 * Stand-in for Google Play services' Wearable data layer with a paired phone, for the Robolectric runs
 * only: no machine here has Play services or a phone. Named in @Config(shadows = ShadowWearable.class),
 * it makes Wearable's get*Client calls answer with clients of the real abstract types. The node client
 * answers the phones that the run paired; the data, message and capability clients keep the listeners
 * added to them; the phone side (sendMessage, changeCapability, changeDataItem, deleteDataItem) reaches
 * the listeners registered then. Robolectric calls no resetter here: a run calls reset() first.
 */
package datalayer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.*;
import java.lang.reflect.Field;
import java.util.*;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import sun.misc.Unsafe;

@Implements(Wearable.class)
public class ShadowWearable {
    public static final List<Node> phones = new ArrayList<>();
    public static final List<DataClient.OnDataChangedListener> dataListeners = new ArrayList<>();
    public static final List<MessageClient.OnMessageReceivedListener> messageListeners = new ArrayList<>();
    public static final List<CapabilityClient.OnCapabilityChangedListener> capabilityListeners = new ArrayList<>();

    /** Unpairs every phone and drops every listener. */
    public static void reset() {
        phones.clear();
        dataListeners.clear();
        messageListeners.clear();
        capabilityListeners.clear();
    }

    public static void pairPhone(String id, String displayName) {
        phones.add(new Phone(id, displayName));
    }

    /** The first paired phone sends a message on the given path. */
    public static void sendMessage(String path, byte[] data) {
        MessageEvent event = new MessageEvent() {
            @Override public int getRequestId() { return 0; }
            @Override public String getPath() { return path; }
            @Override public String getSourceNodeId() { return phones.isEmpty() ? null : phones.get(0).getId(); }
            @Override public byte[] getData() { return data; }
        };
        for (MessageClient.OnMessageReceivedListener listener : new ArrayList<>(messageListeners)) {
            listener.onMessageReceived(event);
        }
    }

    /** The paired phones now offer (or stop offering) the named capability. */
    public static void changeCapability(String name) {
        CapabilityInfo info = new CapabilityInfo() {
            @Override public String getName() { return name; }
            // Every paired phone is reported for any capability name, with no check that the phone
            // offers it.
            @Override public Set<Node> getNodes() { return new HashSet<>(phones); }
        };
        for (CapabilityClient.OnCapabilityChangedListener listener : new ArrayList<>(capabilityListeners)) {
            listener.onCapabilityChanged(info);
        }
    }

    public static void changeDataItem(Uri uri) {
        dataEvent(DataEvent.TYPE_CHANGED, uri);
    }

    public static void deleteDataItem(Uri uri) {
        dataEvent(DataEvent.TYPE_DELETED, uri);
    }

    private static void dataEvent(int type, Uri uri) {
        DataEventBuffer buffer = Events.of(Collections.singletonList(new Event(type, new Item(uri))));
        for (DataClient.OnDataChangedListener listener : new ArrayList<>(dataListeners)) {
            listener.onDataChanged(buffer);
        }
    }

    @Implementation
    protected static NodeClient getNodeClient(Context context) {
        return new Nodes(context);
    }

    @Implementation
    protected static NodeClient getNodeClient(Activity activity) {
        return new Nodes(activity);
    }

    @Implementation
    protected static DataClient getDataClient(Context context) {
        return new Data(context);
    }

    @Implementation
    protected static DataClient getDataClient(Activity activity) {
        return new Data(activity);
    }

    @Implementation
    protected static MessageClient getMessageClient(Context context) {
        return new Messages(context);
    }

    @Implementation
    protected static MessageClient getMessageClient(Activity activity) {
        return new Messages(activity);
    }

    @Implementation
    protected static CapabilityClient getCapabilityClient(Context context) {
        return new Capabilities(context);
    }

    @Implementation
    protected static CapabilityClient getCapabilityClient(Activity activity) {
        return new Capabilities(activity);
    }

    static class Phone implements Node {
        final String id;
        final String displayName;

        Phone(String id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        @Override public String getDisplayName() { return displayName; }
        @Override public String getId() { return id; }
        @Override public boolean isNearby() { return true; }
    }

    static class Item implements DataItem {
        final Uri uri;

        Item(Uri uri) {
            this.uri = uri;
        }

        @Override public Uri getUri() { return uri; }
        /**
         * Items carry no payload: getData gives null, unlike the library's data items, which
         * return their stored bytes.
         */
        @Override public byte[] getData() { return null; }
        @Override public DataItem setData(byte[] data) { throw new UnsupportedOperationException(); }
        @Override public Map<String, DataItemAsset> getAssets() { return Collections.emptyMap(); }
        @Override public DataItem freeze() { return this; }
        @Override public boolean isDataValid() { return true; }
    }

    static class Event implements DataEvent {
        final int type;
        final DataItem item;

        Event(int type, DataItem item) {
            this.type = type;
            this.item = item;
        }

        @Override public int getType() { return type; }
        @Override public DataItem getDataItem() { return item; }
        @Override public DataEvent freeze() { return this; }
        @Override public boolean isDataValid() { return true; }
    }

    /**
     * A DataEventBuffer over a list. Its constructor needs a DataHolder, which can't be made here, so
     * it is allocated without running one and answers from the list alone.
     */
    static class Events extends DataEventBuffer {
        List<DataEvent> events;

        private Events() {
            super(null);
        }

        static Events of(List<DataEvent> events) {
            try {
                Field field = Unsafe.class.getDeclaredField("theUnsafe");
                field.setAccessible(true);
                // The constructor never runs, so the buffer has no DataHolder: only iterator and
                // getCount answer, whereas the library's buffer reads its events from its holder.
                Events buffer = (Events) ((Unsafe) field.get(null)).allocateInstance(Events.class);
                buffer.events = events;
                return buffer;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override public Iterator<DataEvent> iterator() { return events.iterator(); }
        @Override public int getCount() { return events.size(); }
    }

    static class Nodes extends NodeClient {
        Nodes(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        /**
         * Returns an already completed task listing the paired phones, where the library's task
         * completes later, from Play services.
         */
        @Override public Task<List<Node>> getConnectedNodes() { return Tasks.forResult(new ArrayList<>(phones)); }
        @Override public Task<String> getCompanionPackageForNode(String nodeId) { throw new UnsupportedOperationException(); }
        @Override public Task<Node> getLocalNode() { throw new UnsupportedOperationException(); }
        @Override public Task<String> getNodeId(String name) { throw new UnsupportedOperationException(); }
    }

    static class Data extends DataClient {
        Data(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        @Override public Task<Void> addListener(OnDataChangedListener listener) {
            dataListeners.add(listener);
            return Tasks.forResult(null);
        }
        /**
         * Filtered registration throws here, while the library registers the listener for matching
         * URIs.
         */
        @Override public Task<Void> addListener(OnDataChangedListener listener, Uri uri, int filter) { throw new UnsupportedOperationException(); }
        @Override public Task<Boolean> removeListener(OnDataChangedListener listener) { return Tasks.forResult(dataListeners.remove(listener)); }
        @Override public Task<Integer> deleteDataItems(Uri uri) { throw new UnsupportedOperationException(); }
        @Override public Task<Integer> deleteDataItems(Uri uri, int filter) { throw new UnsupportedOperationException(); }
        @Override public Task<DataItem> getDataItem(Uri uri) { throw new UnsupportedOperationException(); }
        @Override public Task<DataItemBuffer> getDataItems() { throw new UnsupportedOperationException(); }
        @Override public Task<DataItemBuffer> getDataItems(Uri uri) { throw new UnsupportedOperationException(); }
        @Override public Task<DataItemBuffer> getDataItems(Uri uri, int filter) { throw new UnsupportedOperationException(); }
        @Override public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) { throw new UnsupportedOperationException(); }
        @Override public Task<GetFdForAssetResponse> getFdForAsset(DataItemAsset asset) { throw new UnsupportedOperationException(); }
        @Override public Task<DataItem> putDataItem(PutDataRequest request) { throw new UnsupportedOperationException(); }
    }

    static class Messages extends MessageClient {
        Messages(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        @Override public Task<Void> addListener(OnMessageReceivedListener listener) {
            messageListeners.add(listener);
            return Tasks.forResult(null);
        }
        @Override public Task<Void> addListener(OnMessageReceivedListener listener, Uri uri, int filter) { throw new UnsupportedOperationException(); }
        @Override public Task<Boolean> removeListener(OnMessageReceivedListener listener) { return Tasks.forResult(messageListeners.remove(listener)); }
        @Override public Task<Void> addRpcService(RpcService service, String path) { throw new UnsupportedOperationException(); }
        @Override public Task<Void> addRpcService(RpcService service, String path, String nodeId) { throw new UnsupportedOperationException(); }
        @Override public Task<Boolean> removeRpcService(RpcService service) { throw new UnsupportedOperationException(); }
        /**
         * Sending from the watch throws here, while the library delivers the message to the given
         * node.
         */
        @Override public Task<Integer> sendMessage(String nodeId, String path, byte[] data) { throw new UnsupportedOperationException(); }
        @Override public Task<byte[]> sendRequest(String nodeId, String path, byte[] data) { throw new UnsupportedOperationException(); }
    }

    static class Capabilities extends CapabilityClient {
        Capabilities(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        /**
         * Registration by capability name throws here, unlike the library, which registers the
         * listener for that capability.
         */
        @Override public Task<Void> addListener(OnCapabilityChangedListener listener, String capability) { throw new UnsupportedOperationException(); }
        /**
         * The URI and filter are ignored, so this listener hears every changeCapability call,
         * unlike the library, which delivers only changes matching the URI.
         */
        @Override public Task<Void> addListener(OnCapabilityChangedListener listener, Uri uri, int filter) {
            capabilityListeners.add(listener);
            return Tasks.forResult(null);
        }
        @Override public Task<Boolean> removeListener(OnCapabilityChangedListener listener) { return Tasks.forResult(capabilityListeners.remove(listener)); }
        @Override public Task<Boolean> removeListener(OnCapabilityChangedListener listener, String capability) { throw new UnsupportedOperationException(); }
        @Override public Task<Void> addLocalCapability(String capability) { throw new UnsupportedOperationException(); }
        @Override public Task<Map<String, CapabilityInfo>> getAllCapabilities(int filter) { throw new UnsupportedOperationException(); }
        @Override public Task<CapabilityInfo> getCapability(String capability, int filter) { throw new UnsupportedOperationException(); }
        @Override public Task<Void> removeLocalCapability(String capability) { throw new UnsupportedOperationException(); }
    }
}
