/*
 * Shows the signed-in student's profile and lets them change their picture or open an editor for
 * single fields. On creation it observes the ProfileViewModel's live data and starts the details
 * fetch. Each update is routed by its numeric type: profile rows to setData, upload outcome to a
 * toast, a list of missing permissions to a request, and progress show/hide. A picked or captured
 * image goes through compressImage, which downsamples, fits, rotates and JPEG-encodes it, then
 * hands it to the view model as Base64. Field taps start EditProfileActivity, and its
 * UPDATE_PROFILE result triggers a fresh details load.
 */
package com.profile.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.profile.Bean.Profile_bd_bean;
import com.profile.ViewModel.ProfileViewModel;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Profile extends ParentActivity implements View.OnClickListener {
    public static final String TAG = Profile.class.getSimpleName();


    /**
     * Request code matched in onRequestPermissionsResult; any other code goes to the superclass.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    /**
     * Replaced by the list carried in each type-3 update, then rechecked one permission at a time
     * when the permission result arrives.
     */
    List<String> listPermissionsNeeded = new ArrayList<>();
    /**
     * Request codes for the picker and camera intents, matched in onActivityResult only when the
     * result is RESULT_OK.
     */
    protected static final int GALLERY_PICTURE = 1;
    protected static final int CAMERA_REQUEST = 0;

    private ProfileViewModel profileViewModel;
    private Observer<ProfileViewModel.ProfileViewData> profileViewDataObserver;
    private TextInputLayout name_input_layout;
    private EditText tvName, tvEmail, tvPhoneNo, tvBatch, tvCourse;
    private TextView tvPrograme;
    private ImageView changePics;
    private ImageView profile;
    /** Set once the details were fetched again for a missing student id, so they are not fetched endlessly. */
    private boolean refetchedForId;
    public static Profile newInstance() {
        return new Profile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        getSupportActionBar().setTitle(getString(R.string.my_profile));
        changePics = findViewById(R.id.ic_profile_edit);
        profile = findViewById(R.id.profile_picture);
        tvName = findViewById(R.id.et_name);
        tvEmail = findViewById(R.id.et_email);
        tvPhoneNo = findViewById(R.id.et_number);
        tvCourse = findViewById(R.id.et_address);
        tvBatch = findViewById(R.id.et_batch);
        tvPrograme = findViewById(R.id.profile_program);
        tvName.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        tvPhoneNo.setOnClickListener(this);
        tvCourse.setOnClickListener(this);
        changePics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // profileViewModel is assigned further down in onCreate, but a click can only
                // arrive after onCreate returns, so it is set by then.
                profileViewModel.checkPermission();
            }
        });

        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);

        // Dispatches on profileViewData.type: 1 fills the fields on success, 2 toasts the upload
        // outcome, 3 either opens the picker or asks for permissions, and 20 and 21 show or close
        // the progress dialog. Any other type, and a null update, are ignored.
        profileViewDataObserver = new Observer<ProfileViewModel.ProfileViewData>() {
            @Override
            public void onChanged(ProfileViewModel.ProfileViewData profileViewData) {
                if(profileViewData != null){
                    if(profileViewData.type == 1){
                        if(profileViewData.onSuccess){
                            setData(profileViewData.result);
                        }
                    }
                    else if(profileViewData.type == 2){
                        if(profileViewData.onSuccess){
                            Toast.makeText(Profile.this, "Profile pic updated successfully!", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(Profile.this, "Profile pic not updated!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(profileViewData.type == 3){
                        listPermissionsNeeded = profileViewData.permissionList;
                        // An empty list means every needed permission is already held, so the
                        // picker opens at once without a system prompt.
                        if(profileViewData.permissionList.size() == 0){
                            selectImage();
                        }
                        else {
                            Profile.this.requestPermissions(listPermissionsNeeded.toArray
                                    (new String[listPermissionsNeeded.size()]),REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                        }
                    }
                    else if(profileViewData.type == 20){
                        showProgressDialog(true);
                    }
                    else if(profileViewData.type == 21){
                        closeProgressDialog();
                    }
                }
            }
        };
        // The observer is registered before the fetch is started, so the type-1 result of that
        // fetch reaches setData.
        profileViewModel.getProfileModel().observe(this, profileViewDataObserver);

        profileViewModel.new getProfileDetails().execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the observer is removed explicitly here, and profileViewModel is only
        // set partway through onCreate.
        if(profileViewModel != null){
            profileViewModel.getProfileModel().removeObserver(profileViewDataObserver);
        }
    }


    /**
     * Each row overwrites the same views and session values, so with several rows the last one is
     * what stays on screen. A null or empty list changes nothing. Email is written to both the
     * field and the session, with an empty value shown as "NA". A photo reaches Glide and the
     * session only when it starts with "http"; otherwise the image view is left untouched.
     */
    private void setData(ArrayList<Profile_bd_bean> objects) {
        if (objects != null && objects.size() > 0) {
            for (int i = 0; i < objects.size(); i++) {
                SessionManager sessionManager = SessionManager.getInstance(this);
                sessionManager.setStudentName(objects.get(i).FullName);
                if (objects.get(i).Email != null) {
                    tvEmail.setText(objects.get(i).Email.equalsIgnoreCase("") ? "NA" : objects.get(i).Email);
                    sessionManager.setStudentEmail(objects.get(i).Email.equalsIgnoreCase("") ? "NA" : objects.get(i).Email);

                }
                tvName.setText(objects.get(i).FullName);
                if (objects.get(i).MobileNumber != null) {
                    tvPhoneNo.setText(objects.get(i).MobileNumber.equalsIgnoreCase("") ? "NA" : objects.get(i).MobileNumber);

                }
                if (objects.get(i).BatchName != null) {
                    tvBatch.setText(objects.get(i).BatchName == null ? "NA" : objects.get(i).BatchName.equalsIgnoreCase("") ? "NA" : objects.get(i).BatchName);
                }
                if ((objects.get(i).Photo != null)) {
                    if (objects.get(i).Photo.startsWith("http")) {
                        Glide.with(this).load(objects.get(i).Photo)
                                .placeholder( R.drawable.profile_av ).into(profile);
                        sessionManager.setStudentImage(objects.get(i).Photo);

                    }
                }
                // A missing or empty student id triggers getStudentProfileDetails with "NA" and
                // true, once per screen.
                if ((objects.get(i).UniqueSudentId == null || objects.get(i).UniqueSudentId.isEmpty()) && !refetchedForId) {
                    refetchedForId = true;
                    profileViewModel.getStudentProfileDetails("NA", true);
                }
                tvPrograme.setText(objects.get(i).UniqueSudentId);
                tvCourse.setText(objects.get(i).Address);
            }
        }
    }


    /**
     * Ignores grantResults and rechecks each permission in listPermissionsNeeded with
     * checkSelfPermission, where 0 means granted. The loop stops at the first one still missing.
     * The picker opens only when the index reaches the list size, meaning all are granted;
     * otherwise the request ends silently.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                int i = 0;
                while (i < listPermissionsNeeded.size()) {
                    if (ContextCompat.checkSelfPermission(this, listPermissionsNeeded.get(i)) != 0) {
                        break;
                    }
                    i++;
                }
                if (i == listPermissionsNeeded.size()) {
                    selectImage();
                    return;
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

    private void selectImage() {
        CharSequence[] items = new CharSequence[]{"Camera", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select An Option");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Options are told apart by their text, so renaming an item needs the same change
                // here.
                if (items[which].equals("Camera")) {
                    // With no output Uri, the camera returns only a small bitmap in the "data"
                    // extra, which is what onCaptureImageResult reads.
                    startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), CAMERA_REQUEST);
                } else if (items[which].equals("Choose from Gallery")) {
                    Intent photoPickerIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(Intent.createChooser(photoPickerIntent, "Select File"), GALLERY_PICTURE);
                } else if (items[which].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit result is checked by result code before RESULT_OK and regardless of request
        // code. Returning from EditProfileActivity with UPDATE_PROFILE always reloads the details,
        // passing the current profile version.
        if (resultCode == EditProfileActivity.UPDATE_PROFILE) {
            profileViewModel.getStudentProfileDetails(profileViewModel.getProfileVersion(), true);
        } else if (resultCode == RESULT_OK) {
            if (requestCode == GALLERY_PICTURE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == CAMERA_REQUEST) {
                onCaptureImageResult(data);
            }
        }
    }

    /**
     * The captured thumbnail is kept in MainApplication.cropped. It is also inserted into the
     * media store, because compressImage works from a file path resolved through a content Uri
     * rather than from a bitmap.
     */
    private void onCaptureImageResult(Intent data) {
        if (data.getExtras() != null) {
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            MainApplication activity = (MainApplication) getApplication();
            Bitmap bitmap = thumbnail;
            activity.cropped = bitmap;
            compressImage(getImageUri(this, bitmap));
        }
    }

    /**
     * Takes the last four characters of the resolved path as the type. For example, "a.png" gives
     * ".png" and "b.jpeg" gives "jpeg", and both are accepted, while "c.gif" gives ".gif" and only
     * shows a toast.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Uri selectedImage1 = data.getData();
        String path1 = getRealPathFromURI1(selectedImage1);
        String fileType = path1.substring(path1.length() - 4);
        if (fileType.equalsIgnoreCase(".jpg") || fileType.equalsIgnoreCase(".png") || fileType.equalsIgnoreCase("jpeg")) {
            compressImage(selectedImage1);
        } else {
            Toast.makeText(this, "Not a valid Image", Toast.LENGTH_SHORT).show();
        }
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The first decode only reads the bounds into options, so it returns no pixels. The target
     * size is worked out next. For example, 4000x2000 has a ratio of 2, above 0.75, so it becomes
     * 612 wide by (612/4000)*2000 = 306 high. An exact 3000x4000 sits at 0.75 and becomes 612x816.
     * Images already within the box keep their size.
     */
    public void compressImage(Uri data) {
        String imgPath = getRealPathFromURI1(data);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap scaledBitmap = BitmapFactory.decodeFile(imgPath, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float actualRatio = ((float) actualWidth) / ((float) actualHeight);
        float actualHeight2 = (float) actualHeight;
        // Fit the image into 612x816 while keeping its aspect ratio
        if (actualHeight2 > 816.0f || ((float) actualWidth) > 612.0f) {
            if (actualRatio < 0.75f) {
                actualWidth = (int) ((816.0f / actualHeight2) * ((float) actualWidth));
                actualHeight = (int) 816.0f;
            } else if (actualRatio > 0.75f) {
                actualHeight = (int) ((612.0f / ((float) actualWidth)) * actualHeight2);
                actualWidth = (int) 612.0f;
            } else {
                actualHeight = (int) 816.0f;
                actualWidth = (int) 612.0f;
            }
        }
        // Decoding with a sample size greater than 1 lets a large file be read at a fraction of
        // its pixels. The second decode then replaces outWidth and outHeight with the sampled
        // size.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16384];
        try {
            // If memory runs out here, scaledBitmap stays at the null left by the bounds-only
            // decode.
            scaledBitmap = BitmapFactory.decodeFile(imgPath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        Bitmap scaledBitmap2 = null;
        try {
            scaledBitmap2 = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception2) {
            exception2.printStackTrace();
        }
        // Scale factors compare the target size with the sampled decode size. For example,
        // 3000x4000 sampled by 5 decodes to 600x800, and 612/600 = 816/800 = 1.02, so the matrix
        // stretches the bitmap by 2% around the centre.
        float ratioY = ((float) actualHeight) / ((float) options.outHeight);
        float middleX = ((float) actualWidth) / 2.0f;
        float middleY = ((float) actualHeight) / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(((float) actualWidth) / ((float) options.outWidth), ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap2);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is drawn centred on the canvas middle, and the matrix scales it about that
        // middle so it fills the target. Paint flag 2 is FILTER_BITMAP_FLAG, which smooths the
        // scaling.
        canvas.drawBitmap(scaledBitmap, middleX - ((float) (scaledBitmap.getWidth() / 2)), middleY - ((float) (scaledBitmap.getHeight() / 2)), new Paint(2));
        Bitmap scaledBitmap3 = scaledBitmap2;
        try {
            ExifInterface exif = new ExifInterface(imgPath);
            // EXIF orientation 6, 3 and 8 are the rotate-90, 180 and 270 cases. A missing tag
            // reads as 0 and leaves the matrix as identity, so the copy made below is unrotated.
            // If reading EXIF fails, the unrotated scaled bitmap is used.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90.0f);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180.0f);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270.0f);
                Log.d("EXIF", "Exif: " + orientation);
            }
            scaledBitmap3 = Bitmap.createBitmap(scaledBitmap2, 0, 0, scaledBitmap2.getWidth(), scaledBitmap2.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream out = null;
        String filename = getFilename();
        try {
            out = new FileOutputStream(filename);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The uploaded bytes are always JPEG at quality 80, so they go up labelled "jpg" whatever
            // the gallery file's extension.
            scaledBitmap3.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            // The same JPEG bytes are written to the timestamped file and then encoded for upload.
            // Base64 flag 0 is DEFAULT, which wraps lines. The upload is skipped if the view model
            // is null, and an I/O failure skips it too.
            stream.writeTo(out);
            out.close();
            String base64Image = Base64.encodeToString(stream.toByteArray(), 0);
            if(profileViewModel != null){
                profileViewModel.upDateProfilePic(base64Image, "jpg");
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Builds a new path under the app's files directory on each call, creating MyFolder/Images on
     * first use. The file is named with the current milliseconds plus ".jpg", so two calls within
     * the same millisecond share a name.
     */
    public String getFilename() {
        File file = new File(getFilesDir(), "MyFolder/Images");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    }

    private String getRealPathFromURI1(Uri contentURI) {
        // Asks for the "_data" column to turn a content Uri into a file path; with no cursor, row
        // or column the Uri's own path is used.
        Cursor cursor = getContentResolver().query(contentURI, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        }
        try {
            int index = cursor.getColumnIndex("_data");
            if (!cursor.moveToFirst() || index < 0) {
                return contentURI.getPath();
            }
            return cursor.getString(index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Despite its name, width holds the height and width1 holds the width. The first pass takes
     * the smaller rounded ratio, then the loop raises the factor until the sampled pixel count is
     * within twice the requested area. For example, 3000x4000 against 612x816 gives round(4.90) =
     * 5 on both axes. Then 12,000,000/25 = 480,000, which is already under 998,784, so 5 is
     * returned.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outHeight;
        int width1 = options.outWidth;
        int inSampleSize = 1;
        if (width > reqHeight || width1 > reqWidth) {
            int heightRatio = Math.round(((float) width) / ((float) reqHeight));
            int widthRatio = Math.round(((float) width1) / ((float) reqWidth));
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        float totalPixels = (float) (width1 * width);
        float totalReqPixelsCap = (float) ((reqWidth * reqHeight) * 2);
        while (totalPixels / ((float) (inSampleSize * inSampleSize)) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Inserts the bitmap into the shared media store with the title "Title" and parses the
     * returned string into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Snapshots the current field texts and picks an edit type from the tapped view: name 1,
     * mobile 2, email 3, address 4. The batch field has no listener, so it never arrives here.
     */
    public void onClick(View view) {
        String name = tvName.getText().toString();
        String email = tvEmail.getText().toString();
        String mobile = tvPhoneNo.getText().toString();
        String address = tvCourse.getText().toString();
        switch (view.getId()) {
            case R.id.et_address:
                openActivtiyforEdit(name, email, mobile, address, 4);
                return;
            case R.id.et_email:
                openActivtiyforEdit(name, email, mobile, address, 3);
                return;
            case R.id.et_name:
                openActivtiyforEdit(name, email, mobile, address, 1);
                return;
            case R.id.et_number:
                openActivtiyforEdit(name, email, mobile, address, 2);
                return;
            default:
                return;
        }
    }

    /**
     * Request code 10 is never checked; onActivityResult reacts to EditProfileActivity by its
     * result code alone.
     */
    private void openActivtiyforEdit(String Name, String Email, String Mobile, String Address, int type) {
        Intent intent = new Intent(this, EditProfileActivity.class);
        intent.putExtra("name", Name);
        intent.putExtra("email", Email);
        intent.putExtra("mobile", Mobile);
        intent.putExtra("address", Address);
        intent.putExtra("type", type);
        startActivityForResult(intent, 10);
    }
}
