/*
 * Tests the emergency contacts form. The user picks a family contact and a friend contact from the
 * phone book and chooses a relation for each in a list dialog; submit is enabled only when every
 * field is filled. The phone book is a fake ContentProvider registered under the contacts
 * authority, so the activity's pick result and its follow-up queries are answered from a fixed
 * table. Each test first grants READ_CONTACTS and opens the activity in openForm. pick drives the
 * picker through its started-for-result intent and the delivered result, and submission is checked
 * against the data the test server stored for USER.
 */
package com.obbero.qianlide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.obbero.qianlide.AppTestCase;
import com.obbero.qianlide.R;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.callback.ServerConstants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.ServerSocket;

public class SubmitContactsActivityTest extends AppTestCase {
    /**
     * Indexes into PhoneBook.PEOPLE. The id in a picked uri is the row index, so these values also
     * serve as contact ids.
     */
    private static final int MOTHER = 0, FRIEND = 1, SEVERAL = 2, LANDLINE = 3, NO_NUMBER = 4, NONE_VALID = 5, SAME = 6;
    private SubmitContactsActivity activity;

    /** The phone book: a name, then the contact's numbers. */
    public static class PhoneBook extends ContentProvider {
        /**
         * The rows cover spaced and dashed mobiles, landlines, short numbers and empty strings.
         * SAME's number equals MOTHER's once the +86 prefix, spaces and dashes are removed.
         */
        static final String[][] PEOPLE = {{"王芳", "+86 137-0000-0003"}, {"赵六", "13600000004"},
                {"孙七", "13600000004", "010-12345678", "159 0000 0005"}, {"营业厅", "010-88886666", "10086"},
                {"空号", ""}, {"旧号", "", "12345"}, {"周八", "13700000003"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A query on the contacts path is the lookup of the picked contact, whose id is the
            // last uri segment; any other path is answered as the phone data query.
            if (uri.getPathSegments().get(0).equals("contacts")) {
                MatrixCursor contact = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                contact.addRow(new Object[] {ContentUris.parseId(uri), PEOPLE[(int) ContentUris.parseId(uri)][0]});
                return contact;
            }
            // The phone query carries the contact id only in its selection, so every non-digit is
            // stripped and the rest is parsed as the row index. For example, contact_id = 2
            // becomes 2 and returns SEVERAL's three numbers, which requires that the selection
            // hold no other digits.
            String[] person = PEOPLE[Integer.parseInt(selection.replaceAll("\\D", ""))];
            MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
            // Column 0 is the name, so numbers start at index 1. An empty string still yields a
            // row, which is how NO_NUMBER supplies an empty number.
            for (int i = 1; i < person.length; i++) {
                phones.addRow(new Object[] {person[i]});
            }
            return phones;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void openForm() {
        // Registering the provider under ContactsContract.AUTHORITY sends every contacts and phone
        // query from the activity to PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // The permission is granted before the activity opens so that pick goes straight to the
        // picker; the permission test denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity = open(SubmitContactsActivity.class);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row and checks that an ACTION_PICK on the contacts uri was started for result. It
     * then returns a uri whose id is the given row index and idles the looper so the activity's
     * query, and any dialog or toast, follow.
     */
    private void pick(int id, int person) {
        click(id);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.intent.getData());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, person)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a row of the newest dialog's list, passing the position as both the adapter position
     * and the id.
     */
    private static void choose(int position) {
        ListView list = latestDialog().findViewById(R.id.lv);
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks MOTHER and FRIEND and the second relation in each dialog. Submit must stay disabled
     * while the friend relation is still empty.
     */
    private void fillForm() {
        pick(R.id.ll_select_family_phone_number, MOTHER);
        pick(R.id.ll_select_friends_phone_number, FRIEND);
        click(R.id.ll_select_family_relation);
        assertEquals("选择家庭成员关系", ((TextView) latestDialog().findViewById(R.id.tv_title)).getText().toString());
        choose(1);
        assertFalse(activity.findViewById(R.id.tv_submit).isEnabled());
        click(R.id.ll_select_friends_relation);
        choose(1);
    }

    @Test
    public void filledFormIsSubmittedAndStored() throws Exception {
        login(USER);
        fillForm();
        assertEquals("配偶", text(R.id.tv_select_family));
        assertEquals("同事", text(R.id.tv_select_friends));
        // MOTHER's +86 137-0000-0003 is shown as 13700000003, the digits left after dropping the
        // prefix, spaces and dashes.
        assertEquals("13700000003", text(R.id.tv_phone_number0));
        assertTrue(activity.findViewById(R.id.tv_submit).isEnabled());

        EditText familyName = activity.findViewById(R.id.et_select_contacts0);
        familyName.setText("");
        assertFalse(activity.findViewById(R.id.tv_submit).isEnabled());
        // The submitted name comes out with the space and the trailing digit removed, as the
        // stored homeContactName below shows.
        familyName.setText("王芳 (妈妈)1");
        assertTrue(activity.findViewById(R.id.tv_submit).isEnabled());

        click(R.id.tv_submit);
        waitFor(() -> "提交成功".equals(toast()));
        assertEquals(new JsonParser().parse("{homeRelation:'配偶', homeContactName:'王芳(妈妈)', homeRelationContact:'13700000003',"
                        + " friendRelation:'同事', friendContactName:'赵六', friendRelationContact:'13600000004'}"),
                server.data().getAsJsonObject("users").getAsJsonObject(USER).get("relation"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickerKeepsOnlyMobileNumbersAndRefusesTheOtherRowsNumber() {
        // LANDLINE has only a landline and a short number, NO_NUMBER only an empty string, and
        // NONE_VALID both kinds. Each case gets its own toast, and the family phone row stays
        // hidden.
        pick(R.id.ll_select_family_phone_number, LANDLINE);
        assertEquals("号码无效！提示:手机号码不能是短号或座机！", toast());
        pick(R.id.ll_select_family_phone_number, NO_NUMBER);
        assertEquals("不存在号码", toast());
        pick(R.id.ll_select_family_phone_number, NONE_VALID);
        assertEquals("不存在号码或号码无效！提示:手机号码不能是短号或座机！", toast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_phone0).getVisibility());

        pick(R.id.ll_select_family_phone_number, MOTHER);
        assertEquals("王芳", text(R.id.et_select_contacts0));
        // SAME's number matches the family number after normalising, so it is refused and the
        // friend number stays empty.
        pick(R.id.ll_select_friends_phone_number, SAME);
        assertEquals("请勿选同一号码", toast());
        assertEquals("", text(R.id.tv_phone_number1));

        // SEVERAL's landline is dropped, which leaves two mobiles to choose from. Choosing the
        // second stores 159 0000 0005 as 15900000005 and fills in the contact's name.
        pick(R.id.ll_select_friends_phone_number, SEVERAL);
        assertEquals("孙七的号码:", ((TextView) latestDialog().findViewById(R.id.tv_name)).getText().toString());
        assertEquals(2, ((ListView) latestDialog().findViewById(R.id.lv)).getCount());
        choose(1);
        assertEquals("15900000005", text(R.id.tv_phone_number1));
        assertEquals("孙七", text(R.id.et_select_contacts1));
        // Submit stays disabled because no relation has been chosen in this test.
        assertFalse(activity.findViewById(R.id.tv_submit).isEnabled());
    }

    /**
     * Without the permission, the click makes the activity request it, and Robolectric records the
     * request as an activity started for result with code 9009. The grant is made on the shadow
     * before the result is delivered, so the platform's permission state agrees with the result
     * array. The extras carry names and results in the form the platform returns.
     */
    private void answerPermissionRequest(int result) {
        click(R.id.ll_select_friends_phone_number);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.intent.getAction());
        assertEquals(9009, request.requestCode);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.READ_CONTACTS})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
    }

    @Test
    public void pickerWaitsForTheContactsPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);
        assertEquals("没有查看联系人权限，无法选择联系人", toast());
        // A denied request shows a toast and opens no picker.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        // After a grant the picker opens at once and reuses request code 9009.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(9009, picker.requestCode);
    }

    @Test
    public void serverErrorIsShownAndTheFormStays() throws Exception {
        login(USER);
        // An unknown session cookie makes the server reject the submit. The toast then has nothing
        // after its prefix, and the activity stays open.
        AppConfig.getInstance().setCookie("SESSION=expired");
        fillForm();
        click(R.id.tv_submit);
        waitFor(() -> toast() != null && toast().startsWith("提交失败"));
        assertEquals("提交失败:", toast());
        assertFalse(activity.isFinishing());

        // Binding port 0 reserves a free local port, and closing the socket at the end of the try
        // leaves nothing listening there, so a submit to that baseUrl cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            ServerConstants.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/app-api/";
        }
        // With no active network, the failure is reported as network unavailable.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.tv_submit);
        waitFor(() -> "网络不可用".equals(toast()));
    }
}
