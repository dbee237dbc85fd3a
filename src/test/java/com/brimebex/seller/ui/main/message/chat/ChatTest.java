/*
 * Drives the chat screens end to end under Robolectric against a stub backend that each test
 * starts and signs in to first and stops afterwards. Steps go through shared helpers: click
 * asserts that a view handled the tap and then waits on the backend, find and texts walk the view
 * tree depth first, and started takes the next activity the app launched, which answer then feeds
 * back as a result. A send is checked twice: by the message count the chat client keeps for the
 * contact, and by the texts of the newest bubble. Each test chats with a different contact.
 * Main-looper time only moves when a helper idles it, so delayed UI work runs at those points.
 */
package com.brimebex.seller.ui.main.message.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.ui.main.message.im.servicelist.ServiceListActivity;
import com.brimebex.seller.ui.preview.BigPicShowActivity;
import com.brimebex.seller.ui.preview.FileViewerActivity;
import com.brimebex.seller.ui.web.WebGradientActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseContactListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat, from ChatMainActivity (which the manifest joins): a contact's chat, the messages it
 * sends (text, pictures, a file with the app's checks, voice, a service card) and the rows that
 * open them; and the receivers, each sent what its host sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The Robolectric application; the tests grant permissions on its shadow and read the
     * activities it started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubBackend backend;

    @Before
    public void signIn() throws Exception {
        // A new backend for every test, stopped in tearDown, so no test sees another test's
        // server.
        backend = TestBackend.start();
        TestBackend.signIn(backend, "13800000001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void idle() {
        // Advances the main looper's virtual clock by 200 ms, so posted and briefly delayed UI
        // work runs before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void click(View view) {
        // performClick returns false when the view has no click listener, so a tap on a dead view
        // fails here instead of in some later assertion.
        assertTrue(view.performClick());
        TestBackend.await(TestBackend::answered);
    }

    /** The first view under root that is of the type and, for a TextView, shows the text. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Preorder, depth-first match, so the first match in layout order wins. The text is
        // compared only when it is non-null, and the cast then requires type to be TextView or a
        // subclass.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing matches, and callers use the result at once.
        return null;
    }

    private ChatActivity openChat(String contact) {
        // Goes through ChatMainActivity instead of starting ChatActivity directly, so the chat is
        // opened with whatever extras the contact list puts on it.
        return openChat(Screens.start(new Intent(app, ChatMainActivity.class)), contact);
    }

    /** ChatMainActivity's contacts tab, and the chat with the contact. */
    private ChatActivity openChat(Activity main, String contact) {
        // The contact list fragment only appears after this tab is selected.
        click(main.findViewById(R.id.btn_address_list));
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EaseContactListFragment) {
                // Assumes the fragment's root view is the list itself.
                ListView contacts = (ListView) fragment.getView();
                for (int i = 0; i < contacts.getCount(); i++) {
                    // Every row whose username matches is clicked. A contact listed twice would
                    // start two chats, and settle returns the one on top.
                    if (((EaseUser) contacts.getItemAtPosition(i)).getUsername().equals(contact)) {
                        // Passes no row view and uses the position as the id, which is enough for
                        // an OnItemClickListener that only reads the adapter item.
                        contacts.performItemClick(null, i, i);
                    }
                }
            }
        }
        // settle gives the activity on top once the start has run. The cast and the userId check
        // prove that the tap opened this contact's chat.
        ChatActivity chat = (ChatActivity) Screens.settle(main);
        assertEquals(contact, chat.userId);
        return chat;
    }

    private static View screen(ChatActivity chat) {
        // The chat UI lives in the fragment inside R.id.container, so the lookups search there and
        // not the whole window.
        return chat.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** The extend menu's item of the given name. */
    private static void menu(ChatActivity chat, String item) {
        // The click goes to the label's parent, and click asserts that it was handled, so the
        // item's listener has to sit on that parent.
        click((View) find(screen(chat), TextView.class, item).getParent());
    }

    /** The newest message row's clickable bubble (or card). */
    /** Answers the screen's last permission dialog: the allowed permissions granted, others refused. */
    private void answerAsked(ChatActivity chat, String... allowed) {
        // Only the most recent request is answered, so this must be called right after the step
        // that asked for permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            boolean allow = Arrays.asList(allowed).contains(asked.requestedPermissions[i]);
            if (allow) {
                // A granted permission is also set on the app's shadow, so later
                // checkSelfPermission calls agree with the result sent to the activity.
                shadowOf(app).grantPermissions(asked.requestedPermissions[i]);
            }
            // For example, a request for CAMERA and READ_EXTERNAL_STORAGE with only the storage
            // permission allowed yields DENIED, GRANTED in request order.
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Returns the request's own code, so the activity routes the result to the handler that
        // asked.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    private static View newestBubble(ChatActivity chat) {
        // Idles first so that a message added by the last step has been laid out as a row.
        idle();
        ListView messages = find(screen(chat), ListView.class, null);
        // Takes the last laid-out child, which is the newest message while the list shows its
        // bottom.
        ViewGroup row = (ViewGroup) messages.getChildAt(messages.getChildCount() - 1);
        for (int i = 0; i < row.getChildCount(); i++) {
            // The first child of the row with a click listener is the bubble or card that opens
            // the message.
            if (row.getChildAt(i).hasOnClickListeners()) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError("no bubble");
    }

    private static String texts(View view) {
        // Each TextView contributes its text plus "|", even when the text is empty or the view is
        // hidden. A row with a name and a message reads "name|message|".
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** The picker or camera the chat started; the user's choice comes back as its result. */
    private Intent started() {
        // Each call removes one entry from the shadow's queue of started activities, so two calls
        // see two different launches.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue(started != null);
        return started;
    }

    private static void answer(ChatActivity chat, Intent asked, Intent result) {
        // Hands the activity the intent it started together with RESULT_OK and the data, just as
        // if the picker or camera had returned.
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, result);
        idle();
    }

    private File file(String name, int size) throws IOException {
        File file = new File(app.getFilesDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file exactly size bytes; a size of 0 gives an empty file.
            out.setLength(size);
        }
        return file;
    }

    private static int sent(String contact) {
        // Counts the messages the chat client holds for the contact, independent of what the list
        // draws.
        return EMClient.getInstance().chatManager().getConversation(contact, true).getAllMsgCount();
    }

    @Test
    public void aTextSentInAContactsChatShowsInTheChatAndTheConversationList() {
        Activity main = Screens.start(new Intent(app, ChatMainActivity.class));
        ChatActivity chat = openChat(main, "easeuitest1");
        assertEquals("easeuitest1", ((TextView) chat.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The product link used by service cards is built on this path.
        assertTrue(ChatActivity.productDetailUrl.endsWith("/h5/product/detail"));

        find(screen(chat), EditText.class, null).setText("您好，请问什么时候方便视频？");
        click(find(screen(chat), Button.class, "Send"));

        // The bubble's texts contain the sent text.
        assertTrue(texts(newestBubble(chat)).contains("您好，请问什么时候方便视频？"));
        // Finishing the chat brings ChatMainActivity back, with its tabs reachable.
        chat.finish();
        click(main.findViewById(R.id.btn_conversation));
        ListView conversations = find(main.findViewById(R.id.fragment_container), ListView.class, null);
        // The contact's name followed directly by the text shows that the list row carries the
        // last message.
        assertTrue(texts(conversations).contains("easeuitest1|您好，请问什么时候方便视频？|"));
        conversations.performItemClick(null, 0, 0);
        // Opening the conversation starts the chat for that contact through the userId extra.
        assertEquals("easeuitest1", started().getStringExtra("userId"));
    }

    @Test
    public void picturesFromTheAlbumAndTheCameraAreSentAfterThePermissionDialogAndOpenInTheViewer() throws IOException {
        ChatActivity chat = openChat("easeuitest2");

        // The camera refused: picking from the album needs only the storage.
        menu(chat, "相册");
        // Only storage is allowed, so the camera stays refused and the album picker must still
        // open.
        answerAsked(chat, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent picker = started();
        assertEquals("image/*", picker.getType());
        // A 64-byte file in the app's files directory stands as the chosen picture.
        answer(chat, picker, new Intent().setData(Uri.fromFile(file("album.png", 64))));
        assertEquals(1, sent("easeuitest2"));
        click(newestBubble(chat));
        Intent viewer = started();
        assertEquals(BigPicShowActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets a path to a file that exists locally.
        assertTrue(new File(viewer.getStringExtra("intent_url")).exists());

        // The camera allowed later, in the system's settings.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        menu(chat, "拍照");
        Intent camera = started();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Puts 64 bytes behind the output URI the camera was given, so the chat can read the photo
        // through the content resolver.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[64]));
        // The capture returns an empty intent because the photo sits at the output URI.
        answer(chat, camera, new Intent());
        assertEquals(2, sent("easeuitest2"));
    }

    @Test
    public void aFileIsSentAndOpensInTheFileViewer() throws IOException {
        ChatActivity chat = openChat("easeuitest3");
        // Both permissions are granted up front so the picker starts without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        menu(chat, "附件");
        // A 2048-byte PDF, which passes the size, emptiness and type checks of the next test.
        answer(chat, started(), new Intent().setData(Uri.fromFile(file("合同.pdf", 2048))));

        assertTrue(texts(newestBubble(chat)).contains("合同.pdf"));
        click(newestBubble(chat));
        Intent viewer = started();
        assertEquals(FileViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer is told that the file is local and not a download.
        assertTrue(viewer.getBooleanExtra("tbslocalfile", false));
    }

    @Test
    public void aFileThatIsTooLargeEmptyOfAnotherTypeOrUnreadableIsNotSent() throws IOException {
        ChatActivity chat = openChat("easeuitest5");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Each pair holds a chosen URI and the message its check shows: 11 MB is over the 10 MB
        // limit, 0 bytes is empty, .exe is an unsupported type, and the content URI has no stream
        // registered, so it cannot be read.
        Object[][] choices = {
                {Uri.fromFile(file("large.pdf", 11 * 1024 * 1024)), "选择的文件不能超过10M"},
                {Uri.fromFile(file("empty.pdf", 0)), "该文件为空文件，请核对文件内容！"},
                {Uri.fromFile(file("setup.exe", 2048)), "不支持该文件类型"},
                {Uri.parse("content://nowhere/files/1"), "选择文件出错!"},
        };
        for (Object[] choice : choices) {
            // Each round opens the attachment menu again, which starts one new picker for started
            // to take.
            menu(chat, "附件");
            answer(chat, started(), new Intent().setData((Uri) choice[0]));
            // Every rejected choice is reported in the dialog's message view, and its text is
            // compared here.
            assertEquals(choice[1], ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_toast_msg)).getText().toString());
        }
        // No choice reached the conversation.
        assertEquals(0, sent("easeuitest5"));
    }

    @Test
    public void aVoiceMessageIsRecordedWhileTheTalkButtonIsHeld() throws IOException {
        ChatActivity chat = openChat("easeuitest4");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        // Switches the input bar from text to the hold-to-talk button.
        click(find(screen(chat), TextView.class, "Voice"));
        Button talk = find(screen(chat), Button.class, "Hold to talk");

        long down = SystemClock.uptimeMillis();
        // The press starts the recorder, which creates its file in the cache's voice folder.
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The microphone's part: the recorder's file fills while the button is held.
        for (File recording : new File(app.getCacheDir(), "voice").listFiles()) {
            // 256 bytes written into each recording file, so the sent voice message is not empty.
            try (FileOutputStream out = new FileOutputStream(recording)) {
                out.write(new byte[256]);
            }
        }
        // Three seconds of virtual time held down, so the message's recorded length is 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The release uses the same down time as the press and ends the recording, which sends it.
        talk.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

        assertEquals(1, sent("easeuitest4"));
        // The bubble's length label shows the 3 seconds held.
        assertTrue(texts(newestBubble(chat)).contains("\u25b6 3\""));
    }

    @Test
    public void aServicePickedInTheServiceListIsSentAsACardThatOpensTheProductPage() {
        ChatActivity chat = openChat("easeuitest6");

        menu(chat, "服务");
        // Picking the service menu item puts the service list on top.
        ServiceListActivity services = (ServiceListActivity) Screens.settle(chat);
        // The services on sale that /supplier/products answers, newest first.
        RecyclerView list = services.findViewById(R.id.rlv_services);
        // The second row, index 1, of that list.
        click(list.getChildAt(1));
        click(services.findViewById(R.id.tvbtn_service_list_submit));
        // The list's result is handed to the chat by hand, with the list's own intent as the
        // request and the code and data it set.
        shadowOf(chat).receiveResult(services.getIntent(), shadowOf(services).getResultCode(), shadowOf(services).getResultIntent());
        idle();

        View card = newestBubble(chat);
        // The card shows the picked service's title, price and sales.
        assertTrue(texts(card).contains("律师函代写|¥500.00|已售 3|"));
        click(card);
        Intent page = started();
        assertEquals(WebGradientActivity.class.getName(), page.getComponent().getClassName());
        // The card opens the product page for the picked product's code.
        assertTrue(page.getStringExtra("intent_url").endsWith("/h5/product/detail?productCode=P2002"));
    }

    @Test
    public void theReceiversTakeWhatTheirHostsSend() {
        // Cleared so that get(0) below is the first line logged in this test.
        ShadowLog.clear();
        // The push registration broadcast carries the token as UTF-8 bytes, and the receiver logs
        // it decoded.
        app.sendBroadcast(new Intent("com.huawei.android.push.intent.REGISTRATION")
                .putExtra("device_token", "hms-token-1".getBytes(StandardCharsets.UTF_8)));
        idle();
        assertEquals("register huawei hms push token success token:hms-token-1", ShadowLog.getLogsForTag("HWHMSPush").get(0).msg);
        assertEquals("push token kept for app YOUR_HMS_APP_ID", ShadowLog.getLogsForTag("EMClient").get(0).msg);

        Intent call = new Intent("com.brimebex.seller.action.INCOMING_CALL").putExtra("from", "buyer").putExtra("type", "video");
        app.sendBroadcast(call);
        idle();
        // While no one is logged in to the chat client, an incoming call logs nothing.
        assertTrue(ShadowLog.getLogsForTag("CallReceiver").isEmpty());
        // Logged in just for the second broadcast and out again right after, so the client's login
        // does not outlast this step.
        EMClient.getInstance().login("seller", "", null);
        app.sendBroadcast(call);
        idle();
        EMClient.getInstance().logout(true, null);
        assertEquals("app received a incoming call", ShadowLog.getLogsForTag("CallReceiver").get(0).msg);

        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("name", "headset").putExtra("microphone", 1));
        idle();
        // state 1 and microphone 1 are both reported as true.
        assertEquals("耳机插入: true, 有麦克风: true", ShadowLog.getLogsForTag("HeadsetReceiver").get(0).msg);
    }
}
