/*
 * Shows and edits the user's profile data (avatar, nickname, gender and birthday), kept in a
 * LibProfile that is shared with every callback. onCreate creates that profile before initViews,
 * which fills the rows from it and then asks UserRepository instances to fetch personal and user
 * info; their callbacks overwrite both the rows and the profile. Taps arrive through onViewClick,
 * which opens bottom dialogs for gender and birthday whose actions live in separate listener
 * classes. Only under phone-number login does it also open a rename dialog or an album pick that
 * first checks storage permissions. The picked image returns through onActivityResult, is uploaded
 * with changephoto and, on success, is shown and stored as the head URL.
 */
package com.obrodex.tuzhuanzhuan.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.hd.rectificationlib.R;
import com.hd.rectificationlib.base.ActivityStackManager;
import com.hd.rectificationlib.config.AppConfig;
import com.hd.rectificationlib.config.LibProfile;
import com.hd.rectificationlib.config.RectificationConfig;
import com.hd.rectificationlib.model.PersonalInfo;
import com.hd.rectificationlib.model.UserInfoApi;
import com.hd.rectificationlib.repository.UserRepository;
import com.hd.rectificationlib.util.PermissionUtils;
import com.hd.rectificationlib.util.ProjectUtil;
import com.hd.rectificationlib.view.MyDialog;
import com.hd.rectificationlib.view.RectificationCommItemView;
import com.obrodex.frame.base.BaseActivity;
import com.obrodex.tuzhuanzhuan.FemaleGenderClickListener;
import com.bumptech.glide.Glide;
import com.obrodex.tuzhuanzhuan.PermissionRequestMode;
import com.obrodex.tuzhuanzhuan.NickNameWatcher;
import com.obrodex.tuzhuanzhuan.NameDialogConfirmListener;
import com.obrodex.tuzhuanzhuan.NameDialogCancelListener;
import com.obrodex.tuzhuanzhuan.GenderDialogCancelListener;
import com.obrodex.tuzhuanzhuan.NickNameCharFilter;
import com.obrodex.tuzhuanzhuan.Invokable;
import com.obrodex.tuzhuanzhuan.BirthdayConfirmListener;
import com.obrodex.tuzhuanzhuan.NickNameLengthFilter;
import com.obrodex.tuzhuanzhuan.OpenAlbumCallback;
import com.obrodex.tuzhuanzhuan.BirthdayCancelListener;
import com.obrodex.tuzhuanzhuan.PermissionDialog;
import com.obrodex.tuzhuanzhuan.MaleGenderClickListener;
import com.obrodex.tuzhuanzhuan.utils.PermissionHelperShowPermissionDescriptionDialog;

import java.util.ArrayList;
import java.util.Date;

public class RectificationEditDataActivity extends BaseActivity {
    /**
     * The view fields are set in initViews and used afterwards by the dialogs and the repository
     * callbacks, so initViews must run before any of those.
     */
    public RectificationCommItemView birthdayItem;
    public View headContainer;
    public ImageView headImage;
    public RectificationCommItemView nickNameItem;
    public TextView titleText;
    /**
     * Stays null until onCreate creates it, and both initViews and onViewClick read it.
     */
    public LibProfile profile = null;
    public RectificationCommItemView genderItem = null;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rectification_edit_data);
        // Transparent status bar drawn by the app, with dark status bar icons
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ActivityStackManager.getInstance().pushOneActivity(this);
        // The profile has to exist before initViews, because initViews reads birthday, nickname,
        // sex and head URL from it right away.
        this.profile = new LibProfile(this);
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Passes permission results on to PermissionUtils after the base class has handled them.
        PermissionUtils.INSTANCE.onRequestPermissionsResult(this, i, strArr, iArr);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A resultCode of -1 is RESULT_OK; canceled or empty results return here with no action.
        if (i2 != -1 || intent == null) {
            return;
        }
        // Request code 1001 marks the album crop result. The cropped paths come in the
        // AlbumCrop.KEY_OUTPUT_IMAGE_LIST extra, and only the first path is uploaded.
        if (i == 1001) {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST");
            if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                // On success the returned URL replaces the cached head URL and is loaded into the
                // avatar. On failure only a toast is shown, so the old image and URL stay.
                createUserRepository().changephoto(stringArrayListExtra.get(0), new UserRepository.OnUploadImage() {
                    @Override
                    public void onSucceed(String str) {
                        RectificationEditDataActivity.this.profile.setHeadUrl(str);
                        Glide.with(RectificationEditDataActivity.this).load(str).into(RectificationEditDataActivity.this.headImage);
                    }

                    @Override
                    public void onFailure() {
                        Toast.makeText(RectificationEditDataActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    public void onViewClick(final View view) {
        // Clicks are handled only when ProjectUtil.isNotFastClick returns true, so quick repeated
        // taps do not open stacked dialogs.
        if (ProjectUtil.isNotFastClick()) {
            final int id = view.getId();
            if (id == R.id.left_image) {
                finish();
            } else if (id == R.id.civ_gender) {
                final MyDialog myDialog = new MyDialog(this, R.style.Rectification_dialog_style_bottom);
                View inflate = LayoutInflater.from(this).inflate(R.layout.rectification_dialog_gender, (ViewGroup) null);
                final TextView textView = (TextView) inflate.findViewById(R.id.tv_man);
                final TextView textView2 = (TextView) inflate.findViewById(R.id.tv_woman);
                textView.setOnClickListener(new MaleGenderClickListener(this, myDialog));
                textView2.setOnClickListener(new FemaleGenderClickListener(this, myDialog));
                ((TextView) inflate.findViewById(R.id.tv_cancel)).setOnClickListener(new GenderDialogCancelListener(this, myDialog));
                myDialog.setContentView(inflate);
                myDialog.show();
                Window window = myDialog.getWindow();
                // The literal comes first in equals, so a null sex does not throw. Only "男"
                // highlights the first option; any other value, empty included, highlights the
                // second.
                if ("男".equals(this.profile.getSex())) {
                    textView.setTextColor(ContextCompat.getColor(this, R.color.colorSexSelect));
                    textView2.setTextColor(ContextCompat.getColor(this, R.color.colorSexUnSelect));
                } else {
                    textView.setTextColor(ContextCompat.getColor(this, R.color.colorSexUnSelect));
                    textView2.setTextColor(ContextCompat.getColor(this, R.color.colorSexSelect));
                }
                // The dialog sits at the bottom and its width is set to the full screen width
                // taken from the system display metrics. The attributes are applied after show,
                // once the dialog window exists.
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = Resources.getSystem().getDisplayMetrics().widthPixels;
                myDialog.getWindow().setAttributes(attributes);
            } else if (id == R.id.civ_birthday) {
                final MyDialog myDialog2 = new MyDialog(this, R.style.Rectification_dialog_style_bottom);
                View inflate2 = LayoutInflater.from(this).inflate(R.layout.rectification_dialog_birthday, (ViewGroup) null);
                final DatePicker datePicker = (DatePicker) inflate2.findViewById(R.id.date_picker);
                // Dates after the current moment cannot be chosen.
                datePicker.setMaxDate(new Date().getTime());
                // The row's current text is read as year-month-day joined by hyphens. The month is
                // reduced by one because DatePicker months start at zero: "2001-05-09" opens at
                // year 2001, month index 4, day 9. With an empty row the picker keeps its default
                // date.
                String itemRight = this.birthdayItem.itemRight();
                if (!itemRight.isEmpty()) {
                    String[] split = itemRight.split("-");
                    datePicker.init(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]), null);
                }
                ((TextView) inflate2.findViewById(R.id.tv_cancel)).setOnClickListener(new BirthdayCancelListener(this, myDialog2));
                ((TextView) inflate2.findViewById(R.id.tv_confirm)).setOnClickListener(new BirthdayConfirmListener(this, myDialog2, datePicker));
                myDialog2.setContentView(inflate2);
                myDialog2.show();
                Window window2 = myDialog2.getWindow();
                window2.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams attributes2 = window2.getAttributes();
                attributes2.width = Resources.getSystem().getDisplayMetrics().widthPixels;
                myDialog2.getWindow().setAttributes(attributes2);
            }
            // Head and name edits are offered only under phone-number login, the same condition
            // under which initViews shows those rows. The branches above test other view ids.
            if (AppConfig.getLoginType() == RectificationConfig.LoginType.PHONE_NUMBER) {
                if (id == R.id.cv_head) {
                    Invokable openAlbum = new OpenAlbumCallback(this);
                    PermissionRequestMode mode = PermissionRequestMode.DEFAULT;
                    // Both storage permissions must be granted before the album is opened
                    // directly.
                    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"};
                    boolean allGranted = true;
                    for (String permission : permissions) {
                        // A result other than PERMISSION_GRANTED means the permission is
                        // missing, and the loop stops at the first one.
                        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                            allGranted = false;
                            break;
                        }
                    }
                    // Open the album right away when granted, otherwise explain the permissions first
                    if (allGranted) {
                        openAlbum.invoke();
                        return;
                    }
                    // The dialog gets the permission list, the mode and a description helper, and
                    // that helper holds the same album callback.
                    new PermissionDialog(this, permissions, false,
                            new PermissionHelperShowPermissionDescriptionDialog(this, openAlbum, permissions, mode),
                            mode).show();
                    return;
                }
                if (id == R.id.civ_name) {
                    final MyDialog myDialog3 = new MyDialog(this, R.style.Rectification_dialog_style);
                    View inflate3 = LayoutInflater.from(this).inflate(R.layout.rectification_dialog_name_rename, (ViewGroup) null);
                    EditText editText = (EditText) inflate3.findViewById(R.id.et_rename);
                    if (editText != null) {
                        // The length filter and the character filter are set before the text is
                        // prefilled, so setText also passes the cached nickname through them.
                        editText.setFilters(new InputFilter[]{NickNameLengthFilter.INSTANCE, NickNameCharFilter.INSTANCE});
                    }
                    // The watcher is added before setText, so it also sees the prefilled nickname.
                    editText.addTextChangedListener(new NickNameWatcher(this));
                    editText.setText(this.profile.getNickName());
                    ((TextView) inflate3.findViewById(R.id.tv_cancel)).setOnClickListener(new NameDialogCancelListener(this, myDialog3));
                    ((TextView) inflate3.findViewById(R.id.tv_confirm)).setOnClickListener(new NameDialogConfirmListener(this, myDialog3, editText));
                    myDialog3.setContentView(inflate3);
                    myDialog3.show();
                    WindowManager.LayoutParams attributes3 = myDialog3.getWindow().getAttributes();
                    // The rename dialog is centered by its style and takes 85% of the screen
                    // width: on a 1080 px wide screen that is (int) 918.0 = 918 px.
                    attributes3.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.85d);
                    myDialog3.getWindow().setAttributes(attributes3);
                }
            }
        }
    }

    /**
     * Binds the views, shows or hides the phone-login rows, fills each row from the cached profile
     * and then asks for fresh data from the server.
     */
    public void initViews() {
        this.headImage = (ImageView) findViewById(R.id.iv_head);
        this.titleText = (TextView) findViewById(R.id.textView);
        this.headContainer = findViewById(R.id.cv_head);
        this.nickNameItem = (RectificationCommItemView) findViewById(R.id.civ_name);
        this.genderItem = (RectificationCommItemView) findViewById(R.id.civ_gender);
        // The rows with these ids are the same views that onViewClick receives as civ_name,
        // civ_gender and civ_birthday, and cv_head is the avatar container.
        this.birthdayItem = (RectificationCommItemView) findViewById(R.id.civ_birthday);
        // Hidden items are GONE, so they also take no space in the layout.
        if (AppConfig.getLoginType() == RectificationConfig.LoginType.PHONE_NUMBER) {
            this.headContainer.setVisibility(View.VISIBLE);
            this.titleText.setVisibility(View.VISIBLE);
            this.nickNameItem.setVisibility(View.VISIBLE);
        } else {
            this.headContainer.setVisibility(View.GONE);
            this.titleText.setVisibility(View.GONE);
            this.nickNameItem.setVisibility(View.GONE);
        }
        // Each cached value is shown only when it is non-empty, so an empty field keeps the row's
        // layout default until the fetch callbacks fill it.
        String birthday = this.profile.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            this.birthdayItem.setItem_right(birthday);
        }
        String nickName = this.profile.getNickName();
        if (!TextUtils.isEmpty(nickName)) {
            this.nickNameItem.setItem_right(nickName);
        }
        String sex = this.profile.getSex();
        if (!TextUtils.isEmpty(sex)) {
            this.genderItem.setItem_right(sex);
        }
        String headUrl = this.profile.getHeadUrl();
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(this).load(headUrl).into(this.headImage);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Each call builds a separate repository with the same callback, so three instances send
        // these requests. Whatever the callbacks deliver replaces the cached values just shown.
        createUserRepository().gainTimeStamp();
        createUserRepository().getPersonalInfo();
        createUserRepository().getUserInfo();
        toolbar.setBackgroundColor(AppConfig.getThemeColor());
    }

    /**
     * Returns a new repository bound to the configured base URL each time. Its callback writes
     * fetched data both to the row views and to the profile, which keeps the profile in line with
     * what is shown for the dialogs that read it later.
     */
    public final UserRepository createUserRepository() {
        return new UserRepository(this, AppConfig.getBaseUrl(), new UserRepository.OnUserRepository() {
            @Override
            public void getUserInfo(UserInfoApi.UserInfo userInfo) {
                // The fetched nickname and avatar URL replace both the row text and the cached
                // profile, whatever the cache held before.
                RectificationEditDataActivity.this.nickNameItem.setItem_right(userInfo.getNickname());
                Glide.with(RectificationEditDataActivity.this).load(userInfo.getHead_portrait()).into(RectificationEditDataActivity.this.headImage);
                RectificationEditDataActivity.this.profile.setNickName(userInfo.getNickname());
                RectificationEditDataActivity.this.profile.setHeadUrl(userInfo.getHead_portrait());
            }

            @Override
            public void getPersonalInfo(PersonalInfo.BasicInfo basicInfo) {
                // Gender 1 maps to "男" and every other value, such as 0 or 2, maps to "女". This
                // string becomes the profile sex that the gender dialog compares against.
                String str = basicInfo.getGender() == 1 ? "男" : "女";
                RectificationEditDataActivity.this.genderItem.setItem_right(str);
                // The birthday string is stored as delivered, and the birthday dialog later splits
                // it on hyphens, so it is expected in year-month-day form.
                RectificationEditDataActivity.this.birthdayItem.setItem_right(basicInfo.getBirthday());
                RectificationEditDataActivity.this.profile.setSex(str);
                RectificationEditDataActivity.this.profile.setBirthday(basicInfo.getBirthday());
            }
        });
    }
}
