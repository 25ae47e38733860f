/*
 * Screen for starting a forum thread. Each spinner begins with a placeholder at position 0, so a
 * list index is always position minus one. Choosing a category clears the sub-category spinner and
 * asks ForumViewModel for that category's sub-categories. The view model reports back through one
 * LiveData and the results are filtered to the chosen category. A picked image is scaled down,
 * JPEG-compressed and kept as Base64 until submit, which validates the fields, checks connectivity
 * and posts the thread.
 */
package com.forum.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.forum.Bean.Category_bean;
import com.forum.Bean.SubcategoryBean;
import com.forum.ViewModel.ForumViewModel;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts a forum thread: category, sub-category (those open for new threads), title, text and an
 * optional image. After posting it returns DiscussionAddaNew.REQUESTCODE_FINISH, so the lists
 * are loaded again.
 */
public class AddThread extends ParentActivity {

    private static final int REQUEST_IMAGE = 1;
    /** Longest side of an attached image, in pixels. */
    private static final int IMAGE_SIZE = 1024;

    private ForumViewModel forumViewModel;
    private Spinner categorySpinner;
    private Spinner subCategorySpinner;
    private EditText titleText;
    private EditText contentText;
    private ImageView imageView;
    private Button attachButton;
    /**
     * These hold the beans behind the spinner entries, without the placeholder, so entry position
     * p maps to index p - 1.
     */
    private final List<Category_bean> categories = new ArrayList<>();
    private final List<SubcategoryBean> subCategories = new ArrayList<>();
    /**
     * 0 means nothing is chosen; submit refuses to post while either id is 0.
     */
    private int categoryId;
    private int subCategoryId;
    /** The attached image as a Base64 JPEG; null when there is none. */
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_thread);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.forum_new_thread);
        }
        categorySpinner = findViewById(R.id.add_thread_category);
        subCategorySpinner = findViewById(R.id.add_thread_sub_category);
        titleText = findViewById(R.id.add_thread_title);
        contentText = findViewById(R.id.add_thread_content);
        imageView = findViewById(R.id.add_thread_image);
        attachButton = findViewById(R.id.add_thread_attach);

        // Each spinner starts with only its placeholder until data arrives.
        setCategories(new ArrayList<Category_bean>());
        setSubCategories(new ArrayList<SubcategoryBean>());
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and maps to 0; position 3 maps to
                // categories.get(2).
                int chosen = position == 0 ? 0 : categories.get(position - 1).CategoryId;
                // fill re-selects the current category whenever the list is reloaded, which can
                // call this listener again; the comparison stops that from clearing and refetching
                // the sub-categories.
                if (chosen != categoryId) {
                    categoryId = chosen;
                    // The previous category's sub-categories are cleared at once, before the fetch
                    // answers, and setSubCategories resets subCategoryId to 0 along with them.
                    setSubCategories(new ArrayList<SubcategoryBean>());
                    if (categoryId != 0) {
                        forumViewModel.new getSubCategoryData(categoryId).execute();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        subCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                subCategoryId = position == 0 ? 0 : subCategories.get(position - 1).SubCategoryId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button attaches or removes: with an image attached a tap clears it,
                // otherwise it opens a chooser for any image type.
                if (image != null) {
                    showImage(null, null);
                } else {
                    Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                    startActivityForResult(Intent.createChooser(pick, getString(R.string.forum_attach_image)), REQUEST_IMAGE);
                }
            }
        });
        findViewById(R.id.add_thread_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        forumViewModel = ViewModelProviders.of(this).get(ForumViewModel.class);
        forumViewModel.getForumViewModel().observe(this, new Observer<ForumViewModel.ForumViewData>() {
            @Override
            public void onChanged(ForumViewModel.ForumViewData data) {
                // The type code says what changed: 2 or 3 carry categories, 4 or 5 sub-categories,
                // and 20 and 21 show and hide the progress dialog. Other codes are ignored here.
                if (data.type == 2 || data.type == 3) {
                    setCategories(data.category_beans);
                } else if (data.type == 4 || data.type == 5) {
                    setSubCategories(data.subcategoryBeans);
                } else if (data.type == 20) {
                    showProgressDialog(true);
                } else if (data.type == 21) {
                    closeProgressDialog();
                }
            }
        });
        forumViewModel.new GetCategoryData().execute();
    }

    private void setCategories(List<Category_bean> list) {
        categories.clear();
        categories.addAll(list);
        List<String> names = new ArrayList<>();
        names.add("--SELECT CATEGORY--");
        // Keeps the current category selected when the list is reloaded. If it is no longer listed
        // the placeholder is chosen, and the listener then resets categoryId.
        int selected = 0;
        for (Category_bean category : categories) {
            names.add(category.CategoryName);
            if (category.CategoryId == categoryId) {
                selected = names.size() - 1;
            }
        }
        fill(categorySpinner, names, selected);
    }

    /** Only sub-categories of the chosen category that are open for new threads. */
    private void setSubCategories(List<SubcategoryBean> list) {
        subCategories.clear();
        List<String> names = new ArrayList<>();
        names.add("--SELECT SUBCATEGORY--");
        int selected = 0;
        for (SubcategoryBean sub : list) {
            // The category check also drops a late answer for a category the user has since moved
            // away from, and EnableThread hides sub-categories closed to new threads.
            if (sub.CategoryId == categoryId && sub.EnableThread) {
                subCategories.add(sub);
                names.add(sub.SubCategoryName);
                if (sub.SubCategoryId == subCategoryId) {
                    selected = names.size() - 1;
                }
            }
        }
        // If the chosen sub-category is not in the new list, the choice is reset, so submit cannot
        // send one from another category.
        if (selected == 0) {
            subCategoryId = 0;
        }
        fill(subCategorySpinner, names, selected);
    }

    private void fill(Spinner spinner, List<String> names, int selected) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selected);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results of other requests, a cancelled chooser and a result without a content
        // Uri.
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        // Any failure to open or decode the stream is caught and leaves bitmap null, which is
        // handled just below.
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            Toast.makeText(this, "Not a valid Image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Scales the longer side down to IMAGE_SIZE and never enlarges. A 3000x2000 image gives
        // 1024/3000, about 0.341, so 1024x683. An 800x600 image gives min(1, 1.28) = 1 and stays
        // as it is.
        float scale = Math.min(1f, (float) IMAGE_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max(1, ...) keeps a very thin image at least one pixel on each side: the 1-pixel
        // side of a 4000x1 image would otherwise round to 0.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        // Base64.DEFAULT inserts line breaks into the encoded text; this string is what submit
        // sends as ImageBinary.
        showImage(scaled, Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT));
    }

    private void showImage(Bitmap bitmap, String base64) {
        // Keeps image, the preview and the button label in step; passing null for both removes the
        // attachment.
        image = base64;
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
        attachButton.setText(bitmap == null ? R.string.forum_attach_image : R.string.forum_remove_image);
    }

    private void submit() {
        String title = titleText.getText().toString().trim();
        String content = contentText.getText().toString().trim();
        // The checks run in this order and only the first missing item is reported; a title or
        // text of only whitespace counts as missing after trim.
        String missing = categoryId == 0 ? "Please select category" : subCategoryId == 0 ? "Please select sub category"
                : title.isEmpty() ? "Please enter title" : content.isEmpty() ? "Please enter description" : null;
        if (missing != null) {
            Toast.makeText(this, missing, Toast.LENGTH_SHORT).show();
            return;
        }
        // Connectivity is checked only after the fields are valid, so an offline user still sees
        // field errors first.
        if (!Connection.getInstance(this).isOnline()) {
            Toast toast = Toast.makeText(this, "No Internet Connection ! try again", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", SessionManager.getInstance(this).getDiscussionAddaStudentId());
        params.put("CategoryId", categoryId);
        params.put("SubCategoryId", subCategoryId);
        params.put("Title", title);
        params.put("Content", content);
        // Without an attachment neither image key is sent. With one, the extension is always jpg
        // because the image was re-encoded as JPEG.
        if (image != null) {
            params.put("ImageBinary", image);
            params.put("Extension", "jpg");
        }
        RestApiController.getInstance(this).postJson(this, ForumViewModel.FORUM_API + "AddForumThread", params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                Toast.makeText(AddThread.this, response.optString("Message"), Toast.LENGTH_SHORT).show();
                // Any other Status leaves the screen open with the server's message shown, so the
                // user can correct the form and send again.
                if ("1".equals(response.optString("Status"))) {
                    setResult(DiscussionAddaNew.REQUESTCODE_FINISH);
                    finish();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // The form is kept as it was, so the user can send it again.
                Toast.makeText(AddThread.this, "Something went wrong ! try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen without setting a result, so the caller receives the default
            // RESULT_CANCELED rather than REQUESTCODE_FINISH.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
