/*
 * Lets the user fill a family slot and a friend slot, each with a name and a mobile number taken
 * from the phone's contacts and a relation chosen from a short fixed list, then sends all six
 * values through UserApi.updateUserInfo. Each slot follows the same path: pickContact, a
 * permission request when needed, the system contact picker, onActivityResult, handleContactResult
 * and then fillContact. Request codes 9008 and 9009 name the family and friend slots all along
 * that path. Submit is enabled only once selectedCount reaches 4 and both name fields are
 * non-empty, which updateSubmitState and onTextChanged check between them.
 */
package com.obbero.qianlide.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.qianlide.R;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.bean.BaseBean;
import com.obbero.qianlide.net.callback.BaseCallback;
import com.obbero.qianlide.net.request.UserApi;
import com.obbero.qianlide.ui.dialog.SimpleSelectDialog;
import com.obbero.qianlide.util.DensityUtil;
import com.obbero.qianlide.util.LogUtil;
import com.obbero.qianlide.util.PermissionUtil;

import java.util.ArrayList;

/**
 * 提交通讯录界面
 */

public class SubmitContactsActivity extends GestureBackActivity implements TextWatcher {

    @BindView(R.id.tv_select_family)
    TextView tvSelectFamily;
    @BindView(R.id.iv_contacts_or_contact0)
    ImageView ivContactsOrContact0;
    @BindView(R.id.et_select_contacts0)
    TextView etSelectContacts0;
    @BindView(R.id.v0)
    View v0;
    @BindView(R.id.tv_phone_number0)
    TextView tvPhoneNumber0;
    @BindView(R.id.tv_select_friends)
    TextView tvSelectFriends;
    @BindView(R.id.iv_contacts_or_contact1)
    ImageView ivContactsOrContact1;
    @BindView(R.id.et_select_contacts1)
    TextView etSelectContacts1;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tv_phone_number1)
    TextView tvPhoneNumber1;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_phone0)
    LinearLayout llPhone0;
    @BindView(R.id.ll_phone1)
    LinearLayout llPhone1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_status_fill)
    View vStatusFill;
    @BindView(R.id.ll_select_family_phone_number)
    LinearLayout llSelectFamilyPhoneNumber;
    @BindView(R.id.ll_select_friends_phone_number)
    LinearLayout llSelectFriendsPhoneNumber;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.v3)
    View v3;
    /**
     * Set by onTextChanged: true while both name fields hold text; it is the second half of the
     * submit-enable condition.
     */
    private boolean contactsFilled;
    /**
     * Counts first-time completions. Each slot's first fill and each relation's first choice add
     * one, guarded by isSelected so re-picking never adds again, so 4 means all four have been
     * done.
     */
    private int selectedCount;
    /**
     * Built anew for every contact with more than one valid mobile number; kept in a field so its
     * own item listener can dismiss it.
     */
    private SimpleSelectDialog phoneDialog;
    /**
     * Valid mobile numbers of the most recently picked contact. Cleared at the start of each
     * handleContactResult and read by position from the number dialog's listener.
     */
    private ArrayList<String> phoneNumbers = new ArrayList<>();
    /**
     * Relation options for the family slot, filled in initData; the chosen string is sent to the
     * server as shown.
     */
    private ArrayList<String> familyRelations = new ArrayList<>();
    private ArrayList<String> friendsRelations = new ArrayList<>();
    private SimpleSelectDialog familyRelationDialog;
    private SimpleSelectDialog friendsRelationDialog;
    /**
     * Used on both name fields together with a 20-character limit. TextView also runs its filters
     * in setText, so names filled from contacts are cleaned and cut the same way as typed ones.
     * Example: "Li 3" becomes "Li", because the space and the digit fall outside the kept set of
     * ASCII letters, CJK ideographs U+4E00 to U+9FA5 and parentheses.
     */
    private InputFilter nameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //只保留汉字、字母（及括号）
            return source.toString().replaceAll("[^(a-zA-Z\\u4e00-\\u9fa5)]", "");
        }
    };

    /**
     * 获取联系人
     *
     * @param requestCode requestCode
     */
    private void pickContact(int requestCode) {
        //检查是否有获取联系人权限
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            //有权限
            if (PermissionUtil.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
                // The picker result returns to onActivityResult with the same requestCode, which
                // later tells fillContact which slot to fill.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), requestCode);
                LogUtil.log("跳转选择联系人");
            } else {
                //没有权限，请求
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
                LogUtil.log("权限申请");
            }
        } else {
            // Below API 23 this permission is granted at install time, so the picker opens
            // directly.
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), requestCode);
            LogUtil.log("跳转选择联系人");
        }
    }

    /**
     * 处理选择联系人回调
     *
     * @param intent      intent
     * @param requestCode requestCode
     */
    private void handleContactResult(Intent intent, int requestCode) {
        //清除以前的数据
        phoneNumbers.clear();
        //得到ContentResolver对象
        ContentResolver contentResolver = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = managedQuery(intent.getData(), null, null, null, null);
        // The picker returns the URI of one contact, so the first row is the chosen contact.
        cursor.moveToFirst();
        //取得联系人姓名
        final String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        //取得联系人ID
        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        //取得电话号码的光标
        Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract
                .CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
        assert phone != null;
        //统计号码总数，以及为空的号码数
        int emptyCount = 0, totalCount = 0;
        while (phone.moveToNext()) {
            totalCount++;
            String phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            if (TextUtils.isEmpty(phoneNumber)) {
                emptyCount++;
                continue;
            }
            //删除所有非数字
            phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
            if (phoneNumber.startsWith("86")) {
                phoneNumber = phoneNumber.substring(2);
            }
            // Only 11-digit numbers that begin with 1 and have a second digit from 3 to 8 are
            // kept. Short codes and landlines are dropped without a message and only count toward
            // totalCount.
            if (phoneNumber.matches("[1][3-8][0-9]{9}")) {
                phoneNumbers.add(phoneNumber);
            }
        }
        phone.close();
        // With no valid number, the counts pick the toast. One row that is empty gives the
        // no-number text. Some empty rows plus some non-empty but invalid ones give the combined
        // text. Everything else gives the invalid-number text, including no phone rows at all (0
        // and 0) and two empty rows (2 and 2).
        if (phoneNumbers.size() < 1) {
            if (emptyCount == 1 && totalCount == 1) {
                showCenterLongToast("不存在号码");
            } else if (emptyCount > 0 && totalCount > emptyCount) {
                showCenterLongToast("不存在号码或号码无效！提示:手机号码不能是短号或座机！");
            } else {
                showCenterLongToast("号码无效！提示:手机号码不能是短号或座机！");
            }
        } else if (phoneNumbers.size() == 1) {//只有一个号码，直接填充
            fillContact(displayName, phoneNumbers.get(0), requestCode);
        } else {
            // The dialog lists phoneNumbers, and the tapped position indexes that same list, which
            // stays unchanged until the next contact result.
            phoneDialog = new SimpleSelectDialog(this, null, displayName, phoneNumbers, new
                    AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            fillContact(displayName, phoneNumbers.get(position), requestCode);
                            phoneDialog.dismiss();
                        }
                    });
            phoneDialog.show();
        }
    }

    /**
     * 填充联系人
     *
     * @param displayName 名字
     * @param phone       手机号
     * @param requestCode requestCode
     */
    private void fillContact(String displayName, String phone, int requestCode) {
        // 9008 fills the family fields (suffix 0) and 9009 the friend fields (suffix 1); any other
        // code is ignored.
        switch (requestCode) {
            case 9008:
                //判断联系人号码
                if (phone.equals(tvPhoneNumber1.getText().toString())) {
                    showCenterToast("请勿选同一号码");
                    break;
                }
                //没有填充过的，进行默认填充
                if (!etSelectContacts0.isSelected()) {
                    ivContactsOrContact0.setImageResource(R.drawable.person);
                    etSelectContacts0.setSelected(true);
                    v0.setVisibility(View.VISIBLE);
                    iv0.setImageResource(R.drawable.icon_pen);
                    llPhone0.setVisibility(View.VISIBLE);
                    // Counted before the setText below. When this is the fourth completion, that
                    // setText fires onTextChanged, which sees selectedCount at 4 and enables
                    // submit if both names are present.
                    updateSubmitState();
                    etSelectContacts0.setFocusableInTouchMode(true);
                    etSelectContacts0.setFocusable(true);
                    etSelectContacts0.setHint("请输入家人名字");
                    llSelectFamilyPhoneNumber.setClickable(false);
                }
                // Replaces any name the user typed; the new text still passes through nameFilter
                // and the length limit.
                etSelectContacts0.setText(displayName);
                tvPhoneNumber0.setText(phone);
                break;
            case 9009:
                //判断联系人号码
                if (phone.equals(tvPhoneNumber0.getText().toString())) {
                    showCenterToast("请勿选同一号码");
                    break;
                }
                // Same first-fill handling as the family slot, applied to the friend fields.
                if (!etSelectContacts1.isSelected()) {
                    ivContactsOrContact1.setImageResource(R.drawable.person);
                    etSelectContacts1.setSelected(true);
                    v1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.icon_pen);
                    llPhone1.setVisibility(View.VISIBLE);
                    updateSubmitState();
                    etSelectContacts1.setFocusableInTouchMode(true);
                    etSelectContacts1.setFocusable(true);
                    etSelectContacts1.setHint("请输入好友名字");
                    llSelectFriendsPhoneNumber.setClickable(false);
                }
                etSelectContacts1.setText(displayName);
                tvPhoneNumber1.setText(phone);
                break;
        }
    }

    /**
     * Sends relation, name and number for the family slot, then the same three for the friend
     * slot, read from the views at the moment of the tap.
     */
    private void submitContacts() {
        UserApi.getInstance().updateUserInfo(tvSelectFamily.getText().toString(), etSelectContacts0.getText().toString(),
                tvPhoneNumber0.getText().toString(), tvSelectFriends.getText().toString(), etSelectContacts1.getText()
                        .toString(), tvPhoneNumber1.getText().toString(), new BaseCallback<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean baseBean) {
                // On success the screen closes, so it is not left open after a completed submit.
                showCenterToast("提交成功");
                finish();
            }

            @Override
            protected void onError(String resultStr, int errorCode) {
                // The callback's error code -5 is shown as network unavailable; any other failure
                // shows resultStr after the failure prefix.
                if (errorCode == -5) {
                    showCenterToast("网络不可用");
                } else {
                    showCenterToast("提交失败:" + resultStr);
                }
            }
        });
    }

    /**
     * Increments first, then tests, so the call that completes the fourth item can enable submit
     * at once. It never disables; onTextChanged does that. Example: family contact, friend contact
     * and family relation give 1, 2 and 3, and the friend relation makes 4.
     */
    private void updateSubmitState() {
        if (++selectedCount >= 4 && contactsFilled) {
            tvSubmit.setEnabled(true);
        }
    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_contacts;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The dialog shows the options in the order they are added here.
        familyRelations.add("父母");
        familyRelations.add("配偶");
        familyRelations.add("兄弟姐妹");
        friendsRelations.add("同学");
        friendsRelations.add("同事");
        friendsRelations.add("朋友");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        // Sizes the top filler to the status bar height, but skips it when the reported value is
        // 10 px or less, keeping the layout's own height.
        int statusBarHeight = DensityUtil.getStatusBarHeight(this);
        if (statusBarHeight > 10) {
            vStatusFill.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    statusBarHeight));
        }
        // The bottom filler takes the navigation bar height.
        v3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.getNavigationBarHeight(this)));
        tvTitle.setText(AppConfig.getInstance().getAppName());
        // Both name fields report to this activity's TextWatcher methods, so every edit
        // re-evaluates contactsFilled.
        etSelectContacts0.addTextChangedListener(this);
        etSelectContacts1.addTextChangedListener(this);
        //限制姓名输入：只保留汉字、字母（及括号）；字符数限制为20
        etSelectContacts0.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(20)});
        etSelectContacts1.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(20)});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results for the two slots are handled; a pick that does not return RESULT_OK
        // changes nothing.
        switch (requestCode) {
            case 9008:
            case 9009:
                //选择成功
                if (resultCode == RESULT_OK) {
                    handleContactResult(data, requestCode);
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 9008:
            case 9009:
                //权限允许
                if (grantResults.length >= 1 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    pickContact(requestCode);
                    break;
                }
                showCenterToast("没有查看联系人权限，无法选择联系人");
                break;
        }
    }

    /**
     * Runs on every edit of either name field, including setText from fillContact. Unlike
     * updateSubmitState, it can disable submit as well as enable it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //填充
        String familyName = etSelectContacts0.getText().toString();
        String friendName = etSelectContacts1.getText().toString();
        if (!TextUtils.isEmpty(familyName) && !TextUtils.isEmpty(friendName)) {
            //可以提交
            contactsFilled = true;
            // Both names being present is not enough on its own; all four completions must also
            // have been counted.
            if (selectedCount >= 4) {
                tvSubmit.setEnabled(true);
            }
        } else {
            //无法提交
            contactsFilled = false;
            tvSubmit.setEnabled(false);
        }
    }


    @OnClick({R.id.et_select_contacts0, R.id.et_select_contacts1, R.id.ll_phone0, R.id.ll_phone1, R.id.tv_submit, R
            .id.ll_select_family_relation, R.id.ll_select_friends_relation, R.id.ll_select_family_phone_number, R.id
            .ll_select_friends_phone_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_select_contacts0:
            case R.id.ll_select_family_phone_number:
                //可以获取焦点，可以编辑，就不调用手机页面
                if (!etSelectContacts0.isFocusable()) {
                    pickContact(9008);
                }
                break;
            case R.id.et_select_contacts1:
            case R.id.ll_select_friends_phone_number:
                //可以获取焦点，可以编辑，就不调用手机页面
                if (!etSelectContacts1.isFocusable()) {
                    pickContact(9009);
                }
                break;
            // These rows become visible after the first fill and always reopen the picker, which
            // replaces both name and number.
            case R.id.ll_phone0:
                pickContact(9008);
                break;
            case R.id.ll_phone1:
                pickContact(9009);
                break;
            case R.id.ll_select_family_relation:
                // A new dialog is built on every tap; the relation text chosen here is what
                // submitContacts sends.
                familyRelationDialog = new SimpleSelectDialog(this, "选择家庭成员关系", null, familyRelations, new
                        AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                tvSelectFamily.setText(familyRelations.get(position));
                                // Only the first choice counts toward selectedCount; later choices
                                // just replace the text.
                                if (!tvSelectFamily.isSelected()) {
                                    tvSelectFamily.setSelected(true);
                                    updateSubmitState();
                                }
                                familyRelationDialog.dismiss();
                            }
                        });
                familyRelationDialog.show();
                break;
            case R.id.ll_select_friends_relation:
                friendsRelationDialog = new SimpleSelectDialog(this, "选择好友关系", null, friendsRelations, new
                        AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                tvSelectFriends.setText(friendsRelations.get(position));
                                if (!tvSelectFriends.isSelected()) {
                                    tvSelectFriends.setSelected(true);
                                    updateSubmitState();
                                }
                                friendsRelationDialog.dismiss();
                            }
                        });
                friendsRelationDialog.show();
                break;
            // A disabled view receives no clicks, so this runs only after the two enable checks
            // have passed.
            case R.id.tv_submit:
                submitContacts();
                break;
        }
    }
}
