/*
 * Shows a business card whose six text fields and logo URI are kept in separate private preference
 * files, and lets the user edit them, pick a logo and share the card as a PNG. Edit opens a
 * dialog. Its Save button writes the preferences, then requests permissions or, below API 23,
 * calls saveCardAsImage, which draws the card layout into a bitmap and has saveBitmap write it to
 * the app folder. On API 29 and up that folder lives in a document tree whose URI is read from the
 * "folderUri" preferences; below that it is a directory on external storage. For logo pictures,
 * pendingAction records what the user chose, folderLauncher dispatches on it, and the gallery and
 * camera callbacks rotate, scale and rewrite the image into imageUri. These paths share imageUri,
 * logoUri, filePath, imageLoadMode and logoImage, so Edit must run before the callbacks can
 * display anything.
 */
package incomeexpense.incomeexpense;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.core.content.FileProvider;

import d.a.e.d.b;
import d.a.e.d.e_2;
import d.b.c.m_2;

import e.b.a.q.f_2;

import f.a.r;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*---------------------------------------------------------------------------------------------------------------------------------------------------------------------

    Activity that shows the business card.
    The business card holds the Business Name, Description, Address, Contact Name, Telephone, Email and a Logo.
    Tapping the Edit button opens a dialog to edit the business card details and saves the card as an image.
    Tapping the Share button shares the saved business card image.

  --------------------------------------------------------------------------------------------------------------------------------------------------------------------*/

public class BusinessCardActivity extends m_2 {
    /**
     * The logo ImageView inside the Edit dialog. It is reassigned each time Edit builds a dialog,
     * and the gallery, camera, restore and remove paths all load into whichever dialog set it
     * last.
     */
    public ImageView logoImage;
    /**
     * Frame around the card's logo. It is visible only when a non-empty logo URI is stored, except
     * that Edit makes it visible unconditionally until Save re-checks.
     */
    public FrameLayout imageContainer;
    /**
     * String form of the stored logo URI. onCreate reads it with a "" default, so an empty string
     * means no logo; the gallery and remove paths set it to null.
     */
    public String logoUri = null;
    /**
     * The six card values are each kept in their own preferences file, whose name matches its key;
     * email is the exception, using "emailId" for both.
     */
    public String businessName;
    public String businessDescription;
    public String businessAddress;
    public String contactName;
    public String phoneNumber;
    public String email;
    /**
     * Editors are fetched anew on every write and only kept in fields; each apply() commits a
     * single key.
     */
    public SharedPreferences.Editor businessNameEditor;
    public SharedPreferences.Editor businessDescriptionEditor;
    public SharedPreferences.Editor businessAddressEditor;
    public SharedPreferences.Editor contactNameEditor;
    public SharedPreferences.Editor phoneNumberEditor;
    public SharedPreferences.Editor emailEditor;
    public SharedPreferences.Editor logoEditor;
    /**
     * TextViews on the card itself, which saveCardAsImage later draws into the PNG.
     */
    public TextView businessNameView;
    public TextView descriptionView;
    public TextView businessAddressView;
    public TextView contactNameView;
    public TextView contactNumberView;
    public TextView emailView;
    /**
     * The logo on the card, as opposed to logoImage, which is the one in the edit dialog.
     */
    public ImageView businessImageView;
    /**
     * Path of the pre-Q camera file. createImageFile and saveBitmap overwrite it, and the camera
     * callback reads it.
     */
    public String filePath;
    /**
     * Tree URI string read from the "folderUri" preferences file just before each use; null when
     * nothing has been stored there.
     */
    public String folderUri;
    /**
     * Where the next picture is written. createImageUri sets it, the gallery and camera callbacks
     * may replace it with the processed file's URI, and it survives recreation through the saved
     * state.
     */
    public Uri imageUri = null;
    public int imageLoadMode = 0;  // 1 when imageUri was restored from the saved instance state
    /**
     * Holds "gallery", "camera" or "saveCard". folderLauncher treats any value other than the
     * first two as a request to save the card.
     */
    public String pendingAction;

    // This registers the gallery launcher
    public d.a.e.b<String> galleryLauncher = registerForActivityResult(new b(), new d.a.e.a<Uri>() {
        @Override
        public void a(Uri result) {
            // The Uri is null when the user backs out of the picker, and in that case nothing
            // changes.
            if (result != null) {   // result is the Uri of the selected image
                // Here we compress the image
                BitmapFactory.Options options = new BitmapFactory.Options();   // This gets the dimensions of the bitmap without loading the bitmap into memory
                // With this flag set, decodeStream only fills outWidth and outHeight and allocates
                // no pixels.
                options.inJustDecodeBounds = true;

                try {   // Read the bounds only
                    BitmapFactory.decodeStream(getContentResolver().openInputStream(result), null, options);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                //check the rough size of the image
                int width = options.outWidth;
                int height = options.outHeight;
                int inSampleSize = 1;

                // The loop always ends, because repeated halving drives width below 800.
                while (true) {   //divide the dimensions of the bitmap by two
                    width /= 2;
                    height /= 2;

                    if (width < 800) break;
                    if (height < 1000) break;

                    inSampleSize *= 2;   //if our resulting image is larger than the limits we just set, lets cut the size of the image in half and try again
                }

                // A fresh Options object is used so inJustDecodeBounds is false and real pixels
                // are decoded at the chosen sample size.
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = inSampleSize;

                // Stays null when the stream cannot be opened or decoding fails, which leads to
                // the error toast further down.
                Bitmap orientedBitmap = null;

                try {
                    orientedBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(result), null, o2);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                if (orientedBitmap != null) {
                    try {
                        // A third stream is opened because the earlier decodes consumed theirs;
                        // the orientation must be read from the start of the data.
                        InputStream stream = getContentResolver().openInputStream(result);
                        if (stream != null){
                            d.q.a.a exif = new d.q.a.a(stream);   // Read the EXIF orientation of the image
                            int orientation = exif.e("Orientation", 0);
                            Matrix matrix = new Matrix();
                            // Only 6, 3 and 8 add a rotation; any other value leaves the matrix as
                            // identity, so createBitmap below returns an unrotated copy.
                            if (orientation == 6) {  //rotate the bitmap if it's a portrait picture
                                matrix.postRotate(90);
                            } else if (orientation == 3) {
                                matrix.postRotate(180);
                            } else if (orientation == 8) {
                                matrix.postRotate(270);
                            }
                            // For a 90 or 270 degree turn, width and height swap, so a 2000x1500
                            // bitmap becomes 1500x2000 before scaling.
                            orientedBitmap = Bitmap.createBitmap(orientedBitmap, 0, 0, orientedBitmap.getWidth(), orientedBitmap.getHeight(), matrix, true);
                        }
                    } catch (IOException e){
                    }

                    // Example: 1500x2000 becomes 750x1000; see scaleBitmap.
                    Bitmap bmp = scaleBitmap(orientedBitmap, 1000);    // Scale the bitmap
                    // Second-resolution timestamp used as the file name, only in the pre-Q branch
                    // below.
                    String filename = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault()).format(new Date());

                    // Store the new file
                    OutputStream output = null;
                    // On API 29 and up the processed image goes into the document that
                    // folderLauncher created through createImageUri, not into the picked Uri. The
                    // picked image itself is left as it was.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {   // Open the Uri created for the image
                            output = getContentResolver().openOutputStream(imageUri);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                        // If the target could not be opened, nothing is written, but imageUri is
                        // still loaded for display below.
                        if (output != null) {
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);  // Write the image to storage
                            try {
                                output.close();
                            } catch (IOException e) {
                                showToast(getResources().getString(R.string.newFileError));
                            }
                        }
                    }else{
                        // Pre-Q target directory, named by R.string.incomeexpense under the
                        // external storage root. It is created on demand, and the mkdirs result is
                        // not checked.
                        File storage = Environment.getExternalStorageDirectory();
                        File fileDirectory = new File(storage.getAbsolutePath() + "/" + getResources().getString(R.string.incomeexpense));

                        if (!fileDirectory.isDirectory()) {
                            fileDirectory.mkdirs();
                        }

                        File file = new File(fileDirectory,(filename + ".png"));

                        try {
                            output = new FileOutputStream(file);
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
                            output.flush();//flushes image
                            output.close();
                            // bmp is not used after this point, so its pixel memory is released
                            // right away.
                            bmp.recycle();
                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.newFileError));
                        }

                        // imageUri now names the new file through the same provider authority
                        // string that createImageUri uses, so display and a later Save refer to
                        // the processed copy.
                        imageUri = FileProvider.getUriForFile(BusinessCardActivity.this, "incomeexpense.incomeexpense.provider", file);
                    }

                    // Dislay the image on screen by using Glide to load the Uri
                    e.b.a.b.e(getApplicationContext())
                            .k(imageUri)
                            .a(f_2.s())
                            .y(logoImage);
                } else {
                    showToast(getResources().getString(R.string.newFileError));
                }

                // Clearing logoUri makes the dialog's Save take imageUri as the new logo, since
                // Save only copies imageUri over when it is non-null.
                logoUri = null;
            }
        }
    });

    // This registers the camera launcher
    public d.a.e.b<Uri> cameraLauncher = registerForActivityResult(new d.a.e.d.f_2(), new d.a.e.a<Boolean>() {
        @Override
        public void a(Boolean result) {
            // false when the user cancels the camera, and then nothing changes.
            if (result) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // imageLoadMode 1 means onRestoreInstanceState already loaded imageUri into
                    // logoImage. In this branch only the preview is skipped; processing still
                    // runs.
                    if(imageLoadMode != 1){  // Not restored from the saved state, so load the picture into the ImageView
                        e.b.a.b.g(BusinessCardActivity.this).k(imageUri).a(f_2.s()).y(logoImage);
                    }

                    // Here we rotate and compress the image
                    filePath = imageUri.getPath();

                    BitmapFactory.Options options = new BitmapFactory.Options();   // This gets the dimensions of the bitmap without loading the bitmap into memory
                    options.inJustDecodeBounds = true;

                    // Same bounds-only pass and halving loop as the gallery path; see the worked
                    // example there.
                    try {   // Read the bounds only
                        BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, options);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    //check the rough size of the image
                    int width = options.outWidth;
                    int height = options.outHeight;
                    int inSampleSize = 1;

                    while (true) {   //divide the dimensions of the bitmap by two
                        width /= 2;
                        height /= 2;

                        if (width < 800) break;
                        if (height < 1000) break;

                        inSampleSize *= 2;   //if our resulting image is larger than the limits we just set, lets cut the size of the image in half and try again
                    }

                    BitmapFactory.Options o2 = new BitmapFactory.Options();
                    o2.inSampleSize = inSampleSize;

                    Bitmap orientedBitmap = null;
                    // The bitmap from ImageDecoder is replaced by the sampled BitmapFactory decode
                    // below whenever that stream opens, so it is the sampled bitmap that gets
                    // rotated and scaled.
                    ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), imageUri);

                    try {
                        orientedBitmap = ImageDecoder.decodeBitmap(source);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        orientedBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, o2);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    String filename = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault()).format(new Date());
                    // The tree URI comes from the "folderUri" preferences file and must have been
                    // stored before the camera was launched.
                    SharedPreferences sp = getSharedPreferences("folderUri", Context.MODE_PRIVATE);
                    Uri folderUri = Uri.parse(sp.getString("folderUri", null));  // Convert this to a DocumentFile
                    // If the lookup by folder name yields null but the tree's own e() value equals
                    // that name, the tree itself is used as appFolder.
                    d.n.a.a appFolder = d.n.a.a.d(BusinessCardActivity.this, folderUri).c(getResources().getString(R.string.incomeexpense));
                    if (appFolder == null && d.n.a.a.d(BusinessCardActivity.this, folderUri).e().equals(getResources().getString(R.string.incomeexpense))){
                        appFolder = d.n.a.a.d(BusinessCardActivity.this,folderUri);
                    }

                    d.n.a.a newFile = null;
                    if(appFolder != null){
                        // A new image/png document named by the timestamp is requested. When
                        // appFolder is null, newFile stays null.
                        newFile = appFolder.a("image/png", filename);
                    }

                    OutputStream output = null;
                    // With no new file, output stays null. The processed bitmap is then not
                    // written, the original is not deleted and imageUri keeps pointing at the
                    // camera picture.
                    if ( newFile != null ) {
                        try {   // Open the new file for writing
                            output = getContentResolver().openOutputStream(((d.n.a.b) newFile).b);
                        } catch ( FileNotFoundException e ) {
                            e.printStackTrace();
                        }
                    }

                    if (orientedBitmap != null) {
                        try {
                            InputStream stream = getContentResolver().openInputStream(imageUri);
                            if (stream != null){
                                d.q.a.a exif = new d.q.a.a(stream);   // Read the EXIF orientation of the image
                                int orientation = exif.e("Orientation", 0);
                                Matrix matrix = new Matrix();
                                if (orientation == 6) {  //rotate the bitmap if it's a portrait picture
                                    matrix.postRotate(90);
                                } else if (orientation == 3) {
                                    matrix.postRotate(180);
                                } else if (orientation == 8) {
                                    matrix.postRotate(270);
                                }
                                orientedBitmap = Bitmap.createBitmap(orientedBitmap, 0, 0, orientedBitmap.getWidth(), orientedBitmap.getHeight(), matrix, true);
                            }
                        } catch (IOException e){}

                        //Scale the bitmap
                        Bitmap bmp = scaleBitmap(orientedBitmap, 1000);
                        // Write the image to external storage
                        if (output != null) {
                            // Quality 100 is given, but PNG compression is lossless either way.
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
                            try {
                                output.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        try {   // Discard the original
                            // The camera original is deleted only when an output stream was
                            // opened, so when there is nowhere to write, the picture stays at
                            // imageUri.
                            if (output != null) {
                                DocumentsContract.deleteDocument(getContentResolver(), imageUri);
                            }
                        } catch ( FileNotFoundException e ) {
                            e.printStackTrace();
                        }

                        // We now have a new Uri
                        if (output != null) {
                            // From here imageUri refers to the processed copy, which the dialog's
                            // Save stores as the logo.
                            imageUri = ((d.n.a.b) newFile).b;
                        }
                        // Dislay the image on screen by using Glide to load the Uri
                        e.b.a.b.g(BusinessCardActivity.this).k(imageUri).a(f_2.s()).y(logoImage);
                    }else{
                        showToast(getResources().getString(R.string.newFileError));
                    }

                    // Reset so the next capture shows its preview again.
                    imageLoadMode = 0;
                }else{
                    // Pre-Q, the camera wrote to the file at filePath, which createImageUri set up
                    // through createImageFile before the launch.
                    if(imageLoadMode != 1){  // Not restored from the saved state
                        File file = new File(filePath);
                        if (file.exists()) {  // Load the picture into the ImageView
                            e.b.a.b.g(BusinessCardActivity.this).i().z(file).a(f_2.s()).y(logoImage);
                            filePath = logoUri;
                        }

                        // Here we rotate and compress the image
                        Bitmap orientedBitmap = BitmapFactory.decodeFile(file.getPath());

                        if (orientedBitmap != null) {
                            try {
                                d.q.a.a exif = new d.q.a.a(file.getPath());   // Read the EXIF orientation of the image
                                int orientation = exif.e("Orientation", 0);
                                Matrix matrix = new Matrix();
                                if (orientation == 6) {  //rotate the bitmap if it's a portrait picture
                                    matrix.postRotate(90);
                                } else if (orientation == 3) {
                                    matrix.postRotate(180);
                                } else if (orientation == 8) {
                                    matrix.postRotate(270);
                                }
                                orientedBitmap = Bitmap.createBitmap(orientedBitmap, 0, 0, orientedBitmap.getWidth(), orientedBitmap.getHeight(), matrix, true);
                            } catch (IOException ignored) { }

                            Bitmap bmp = scaleBitmap( orientedBitmap, 1000 );
                            // Compress the image
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bmp.compress( Bitmap.CompressFormat.PNG, 100, stream );

                            // Create a new file; createImageFile also points filePath at it
                            File f = null;
                            f = createImageFile(1);
                            try { // Create a new file at the location specified by f
                                f.createNewFile();
                            } catch ( IOException e ) {
                                e.printStackTrace();
                            }

                            // Write the compressed image over the taken picture
                            FileOutputStream output = null;
                            try {
                                // The processed bytes replace the camera picture at the same path,
                                // so the content Uri in imageUri still points at the result.
                                output = new FileOutputStream(file);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            try {
                                output.write(stream.toByteArray());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                output.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Discard the file at filePath
                            File originalImage = new File(filePath);
                            originalImage.delete();
                        }else{
                            showToast(getResources().getString(R.string.newFileError));
                        }
                    }

                    // Reset whether or not this capture ran the pre-Q processing.
                    imageLoadMode = 0;
                }
            }
        }
    });

    // This registers the folder launcher
    public d.a.e.b<Intent> folderLauncher = registerForActivityResult(new e_2(), new d.a.e.a<ActivityResult>() {
        @Override
        public void a(ActivityResult result) {
            // Any other result code, such as a cancel, drops the pending action.
            if ( result.getResultCode() == Activity.RESULT_OK ) {
                Intent data = result.getData();
                Uri treeUri = data.getData();  // This would be the tree URI
                if( treeUri != null ) {
                    // Only the read and write grant bits of the returned flags are kept, since
                    // takePersistableUriPermission accepts just those. A persisted grant keeps the
                    // tree usable after a restart.
                    int takeFlags = (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                    d.a0.a.a(BusinessCardActivity.this, treeUri);

                    // Created before dispatch so the gallery and camera callbacks have a target.
                    // On API 29 and up createImageUri reads the tree from the "folderUri"
                    // preferences.
                    imageUri = createImageUri(1);

                    if(pendingAction.equals("gallery")){
                        galleryLauncher.a("image/*", null);
                    }else if(pendingAction.equals("camera")){
                        cameraLauncher.a(imageUri, null);
                    }else{
                        // Every value other than "gallery" or "camera", including "saveCard",
                        // captures the card.
                        saveCardAsImage();
                    }
                }
            }
        }
    });

    // This registers the permission launcher
    public final d.a.e.b<String[]> permissionLauncher = registerForActivityResult(new d.a.e.d.c_2(), new r(this));

    // This method is called when the activity is first created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card);    //reference xml file
        // With no window background, only the layout's own backgrounds are painted.
        getWindow().setBackgroundDrawable(null);

        businessNameView = findViewById(R.id.business_name);
        descriptionView = findViewById(R.id.description);
        businessAddressView = findViewById(R.id.business_address);
        contactNameView = findViewById(R.id.contact_name);
        contactNumberView = findViewById(R.id.contact_number);
        emailView = findViewById(R.id.email);
        businessImageView = findViewById(R.id.businessImage);

        // The text fields default to "", so an empty card shows blank fields.
        businessName = getSharedPreferences("business_name", Context.MODE_PRIVATE).getString("business_name","");
        businessDescription = getSharedPreferences("business_description", Context.MODE_PRIVATE).getString("business_description","");
        businessAddress = getSharedPreferences("business_address", Context.MODE_PRIVATE).getString("business_address","");
        contactName = getSharedPreferences("contact_name", Context.MODE_PRIVATE).getString("contact_name","");
        phoneNumber = getSharedPreferences("phone_number", Context.MODE_PRIVATE).getString("phone_number","");
        email = getSharedPreferences("emailId", Context.MODE_PRIVATE).getString("emailId","");
        // The "" default here, and the key being removed when Save stored a null logo, both lead
        // to the GONE branch below.
        logoUri = getSharedPreferences("logo", Context.MODE_PRIVATE).getString("logo","");

        businessNameView.setText(businessName);
        descriptionView.setText(businessDescription);
        businessAddressView.setText(businessAddress);
        contactNameView.setText(contactName);
        contactNumberView.setText(phoneNumber);
        emailView.setText(email);

        imageContainer = findViewById(R.id.image);
        if(logoUri != null && !logoUri.equals("")){
            Uri uri = Uri.parse(logoUri);
            imageContainer.setVisibility(View.VISIBLE);
            e.b.a.b.g(this).k(uri).a(f_2.s()).y(businessImageView);
        }else{
            imageContainer.setVisibility(View.GONE);
        }
    }

    // Restores the image Uri saved in onSaveInstanceState
    @Override
    public void onRestoreInstanceState(Bundle fileUri) {
        // The parameter is the saved-state Bundle. imageUri is null when the activity was saved
        // without a pending picture.
        super.onRestoreInstanceState(fileUri);
        imageUri = fileUri.getParcelable("file_uri");

        if ( imageUri != null ) {
            try {
                // Any exception from this load is caught and printed, so restoring the state
                // continues.
                e.b.a.b.g(this).k(imageUri).a(f_2.s()).y(logoImage);
            } catch ( Exception e ) {
                e.printStackTrace();
            }

            // Tells cameraLauncher the preview is already loaded, so it does not load it again.
            imageLoadMode = 1;
        }
    }

    // Saves the image Uri so it survives the activity being recreated
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keeps imageUri across recreation, which can happen while the camera app is writing to
        // it. The key must match the one read in onRestoreInstanceState.
        savedInstanceState.putParcelable("file_uri", imageUri);
    }

    // This method is called when we tap the Edit button and shows a dialog to edit the business card details
    public void Edit(View view) {
        // Builds an edit dialog filled with the current values. Save writes them back and then
        // produces the card image.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( this, R.style.MyDialogTheme );               //set up dialog
        final LayoutInflater inflater = LayoutInflater.from(this);
        View layoutView = inflater.inflate(R.layout.businesscard_details, null);
        final EditText businessName_editText =  layoutView.findViewById(R.id.business_name_edit_text);
        final EditText businessDescription_editText = layoutView.findViewById(R.id.business_description_edit_text);
        final EditText businessAddress_editText = layoutView.findViewById(R.id.address_edit_text);
        final EditText contactName_editText = layoutView.findViewById(R.id.contact_name_edit_text);
        final EditText phoneNumber_editText = layoutView.findViewById(R.id.number_edit_text);
        final EditText email_editText = layoutView.findViewById(R.id.email_edit_text);

        ImageView logo = layoutView.findViewById(R.id.logo);
        ImageButton addImage = layoutView.findViewById(R.id.camera);
        ImageButton removeImage = layoutView.findViewById(R.id.remove);
        // Pointing logoImage at this dialog's ImageView lets the launchers and removeImage update
        // the preview the user is looking at.
        logoImage = logo;

        businessName_editText.setText(businessName);
        businessDescription_editText.setText(businessDescription);
        businessAddress_editText.setText(businessAddress);
        contactName_editText.setText(contactName);
        phoneNumber_editText.setText(phoneNumber);
        email_editText.setText(email);

        Uri uri = null;
        // When logoUri is null after a gallery pick or a remove, a null Uri is handed to the
        // loader chain.
        if(logoUri != null){ uri = Uri.parse(logoUri);}
        imageContainer.setVisibility(View.VISIBLE);
        e.b.a.b.g(this).k(uri).a(f_2.s()).y(logoImage);

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera(v);
            }
        });

        removeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImage(v);
            }
        });

        alertDialogBuilder.setPositiveButton( getResources().getString( R.string.save ), new DialogInterface.OnClickListener() { // When the positive button (Save) is clicked
            @Override
            public void onClick( DialogInterface dialog, int id ) {
                // Values are trimmed before being shown and stored, so input made only of spaces
                // is saved as "".
                String business_name = businessName_editText.getText().toString().trim();
                String description = businessDescription_editText.getText().toString().trim();
                String address = businessAddress_editText.getText().toString().trim();
                String name = contactName_editText.getText().toString().trim();
                String number = phoneNumber_editText.getText().toString().trim();
                String emailAddress = email_editText.getText().toString().trim();

                businessNameView.setText(business_name);
                descriptionView.setText(description);
                businessAddressView.setText(address);
                contactNameView.setText(name);
                contactNumberView.setText(number);
                emailView.setText(emailAddress);

                businessNameEditor = getSharedPreferences("business_name", Context.MODE_PRIVATE).edit();
                businessNameEditor.putString("business_name", business_name);
                businessNameEditor.apply();

                businessDescriptionEditor = getSharedPreferences("business_description", Context.MODE_PRIVATE).edit();
                businessDescriptionEditor.putString("business_description", description);
                businessDescriptionEditor.apply();

                businessAddressEditor = getSharedPreferences("business_address", Context.MODE_PRIVATE).edit();
                businessAddressEditor.putString("business_address", address);
                businessAddressEditor.apply();

                contactNameEditor = getSharedPreferences("contact_name", Context.MODE_PRIVATE).edit();
                contactNameEditor.putString("contact_name", name);
                contactNameEditor.apply();

                phoneNumberEditor = getSharedPreferences("phone_number", Context.MODE_PRIVATE).edit();
                phoneNumberEditor.putString("phone_number", number);
                phoneNumberEditor.apply();

                emailEditor = getSharedPreferences("emailId", Context.MODE_PRIVATE).edit();
                emailEditor.putString("emailId", emailAddress);
                emailEditor.apply();

                // imageUri is non-null only after a new pick or a restore; otherwise the previous
                // logo stays. After removeImage both are null.
                if(imageUri != null){
                    logoUri = imageUri.toString();
                }

                if ( logoUri != null && !logoUri.equals("") ) {
                    Uri uri = Uri.parse(logoUri);
                    imageContainer.setVisibility(View.VISIBLE);
                    e.b.a.b.e(getApplicationContext()).k(uri).a(f_2.s()).y(businessImageView);
                }else{
                    imageContainer.setVisibility(View.GONE);
                }

                // A null logoUri passed to putString removes the "logo" key, so onCreate later
                // falls back to "".
                logoEditor = getSharedPreferences("logo", Context.MODE_PRIVATE).edit();
                logoEditor.putString("logo", logoUri);
                logoEditor.apply();

                // Set before requesting permissions so that, if the folder picker runs next, its
                // result ends in saveCardAsImage.
                pendingAction = "saveCard";
                // From API 23 runtime permissions are requested first; older versions have them
                // granted at install and save straight away.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permissionLauncher.a(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, null);
                } else {
                    saveCardAsImage();
                }

                // The dialog is dismissed after the save has been started or requested.
                if ( dialog != null ) {
                    dialog.dismiss();
                }
            }
        });

        //set negative button: Cancel
        alertDialogBuilder.setNegativeButton( getResources().getString( R.string.Cancel ), new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int id ) {
                if(dialog != null){
                    dialog.dismiss();
                }
            }
        });

        // Put the layout into the dialog box
        alertDialogBuilder.setView(layoutView);

        // Show the dialog box
        alertDialogBuilder.show();
    }

    // This method is called when we tap on the Share button and shares the saved business card image
    public void Share(View view) {
        // Finds the saved card PNG by its fixed name. On API 29 and up it looks in the stored
        // tree; below that it uses a FileProvider Uri on the external storage path.
        Uri fileToShare = null;
        String filename = getResources().getString(R.string.business_card) + ".png";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SharedPreferences sp = getSharedPreferences("folderUri", Context.MODE_PRIVATE);
            folderUri = sp.getString("folderUri", null);  // Convert this to a DocumentFile

            if( folderUri != null ) {
                Uri folderTree = Uri.parse( folderUri );    // This is the folder where the image is stored
                d.n.a.a appFolder = d.n.a.a.d( this, folderTree ).c(getResources().getString(R.string.incomeexpense));
                d.n.a.a imageFile = null;
                // A file inside appFolder is looked up only when appFolder.b() is true. With no
                // app folder, the name is looked up at the tree itself.
                if(appFolder != null){
                    if(appFolder.b()) {
                        imageFile = appFolder.c(filename);
                    }
                }else{
                    imageFile = d.n.a.a.d( this, folderTree ).c(filename);
                }

                if(imageFile != null && imageFile.b()){
                    fileToShare = ((d.n.a.b) imageFile).b;
                }
            }
        }else{
            File storage = Environment.getExternalStorageDirectory();
            File fileDirectory = new File(storage.getAbsolutePath() + "/" + getResources().getString(R.string.incomeexpense));
            File file = new File(fileDirectory, filename);

            if(file.exists()){
                // This authority is built from the package name, whereas the other methods use a
                // literal string.
                fileToShare = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            }
        }

        if(fileToShare != null) {
            String shareBody = "\n\n" + getResources().getString(R.string.send_business_card) + "\n" + getResources().getString(R.string.app_homeurl);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_STREAM, fileToShare);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // Lets the receiving app read the content Uri without holding storage permission
            // itself.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.setType("image/png");
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException ignored) {
            }
        }else{
            // No saved card found: besides the toast, every card field, its preference and the
            // logo are reset to empty.
            showToast(getResources().getString(R.string.fileNotFound));

            businessNameView.setText("");
            descriptionView.setText("");
            businessAddressView.setText("");
            contactNameView.setText("");
            contactNumberView.setText("");
            emailView.setText("");

            businessNameEditor = getSharedPreferences("business_name", Context.MODE_PRIVATE).edit();
            businessNameEditor.putString("business_name", "");
            businessNameEditor.apply();

            businessDescriptionEditor = getSharedPreferences("business_description", Context.MODE_PRIVATE).edit();
            businessDescriptionEditor.putString("business_description", "");
            businessDescriptionEditor.apply();

            businessAddressEditor = getSharedPreferences("business_address", Context.MODE_PRIVATE).edit();
            businessAddressEditor.putString("business_address", "");
            businessAddressEditor.apply();

            contactNameEditor = getSharedPreferences("contact_name", Context.MODE_PRIVATE).edit();
            contactNameEditor.putString("contact_name", "");
            contactNameEditor.apply();

            phoneNumberEditor = getSharedPreferences("phone_number", Context.MODE_PRIVATE).edit();
            phoneNumberEditor.putString("phone_number", "");
            phoneNumberEditor.apply();

            emailEditor = getSharedPreferences("emailId", Context.MODE_PRIVATE).edit();
            emailEditor.putString("emailId", "");
            emailEditor.apply();

            // Loading an empty string replaces whatever logo the card was showing.
            e.b.a.b.g(this).i().z("").a(f_2.s()).y(businessImageView);
            logoEditor = getSharedPreferences("logo", Context.MODE_PRIVATE).edit();
            logoEditor.putString("logo", "");
            logoEditor.apply();
        }
    }

    // Creates a timestamped .png file in the app folder on external storage and remembers its path in filePath
    public final File createImageFile(int useOfImage) {
        File image = null;
        File storageDir =  new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.incomeexpense));

        if ( !storageDir.isDirectory() ) {
            storageDir.mkdirs();
        }

        String timeStamp = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault()).format(new Date());

        switch ( useOfImage ) {
            case 1:
                String evidenceImageFileName = timeStamp;
                File file = new File( storageDir.getPath() + File.separator + evidenceImageFileName + ".png" );
                filePath = file.getAbsolutePath();
                image = file;
                break;

            default:
        }

        return image;
    }

    /**
     * Returns the Uri the next picture is written to. On API 29 and up it creates an image/png
     * document named by the timestamp in the stored tree; below that it is a FileProvider Uri for
     * createImageFile's path. It can return null when no document was created.
     */
    public Uri createImageUri(int usageOfImage) {
        Uri imageUri = null;
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault()).format(new Date());

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SharedPreferences sp = getSharedPreferences("folderUri", Context.MODE_PRIVATE);
            folderUri = sp.getString("folderUri", null);  // Convert this to a DocumentFile

            // folderUri is read just above and is expected to be set before this is called.
            Uri folderTree = Uri.parse( folderUri );
            d.n.a.a appFolder = d.n.a.a.d( this, folderTree ).c(getResources().getString(R.string.incomeexpense));

            d.n.a.a newFile = null;
            if(appFolder != null) {
                newFile = appFolder.a("image/png", timeStamp);
            }else{   // For some reason we could not get an appFolder
                // When the lookup by folder name yields null, the document is created through
                // d.a0.a.a with the tree instead.
                newFile = d.a0.a.a( this, folderTree ).a("image/png", timeStamp);
            }

            if(newFile != null){
                imageUri = ((d.n.a.b) newFile).b;
            }
        }else {
            File createdFile = createImageFile(usageOfImage);   // usageOfImage is passed on to createImageFile
            imageUri = FileProvider.getUriForFile(this, "incomeexpense.incomeexpense.provider", createdFile);
        }
        return imageUri;
    }

    // This scales the bitmap so its longer side is maxDimension.
    public Bitmap scaleBitmap(Bitmap bitmap, int maxDimension) {
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        int resizedWidth = maxDimension;
        int resizedHeight = maxDimension;

        if (ratio > 1.0F) {   // Landscape: the width gets the maximum
            resizedHeight = (int) (maxDimension / ratio);
        } else {   // Portrait or square: the height gets the maximum
            resizedWidth = (int) (maxDimension * ratio);
        }
        return Bitmap.createScaledBitmap(bitmap, resizedWidth, resizedHeight, true);
    }

    // Saves the card image as the business card .png in the app folder and closes the activity
    public void saveBitmap(Bitmap bmp) throws IOException {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SharedPreferences sp = getSharedPreferences("folderUri", Context.MODE_PRIVATE);
            folderUri = sp.getString("folderUri", null);  // Convert this to a DocumentFile
            Uri uri = null;
            if (folderUri != null) {
                uri = Uri.parse( folderUri );    // This is the folder where the image is stored
            }

            if (uri != null) {   //checks If the file manager has been used to open directory
                d.n.a.a appFolder = d.n.a.a.d(this, uri).c(getResources().getString(R.string.incomeexpense));
                // Same fallback as the camera path: the tree itself is used when its e() value
                // equals the app folder name.
                if (appFolder == null && d.n.a.a.d(BusinessCardActivity.this, uri).e().equals(getResources().getString(R.string.incomeexpense))){
                    appFolder = d.n.a.a.d(BusinessCardActivity.this,uri);
                }
                // The name is fixed, so each save overwrites the same card image rather than
                // adding a new one.
                d.n.a.a businessCardImage = appFolder.c(getResources().getString(R.string.business_card) + ".png");
                if(businessCardImage == null){
                    businessCardImage = appFolder.a("application/png", getResources().getString(R.string.business_card) + ".png");
                }
                if (businessCardImage != null) {
                    OutputStream output = null;
                    ParcelFileDescriptor pfd = null;
                    try {
                        pfd = getContentResolver().openFileDescriptor(((d.n.a.b) businessCardImage).b, "w");
                        if (folderUri == null) {
                            return;
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }

                    try {
                        if (pfd != null) { // Write through the file descriptor
                            output = new FileOutputStream(pfd.getFileDescriptor());
                        }

                        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);  // Write to the file
                        if ( output != null ) {
                            output.flush();//flushes image
                            output.close();
                        }

                        if (pfd != null) {
                            pfd.close();
                        }

                        showToast(getResources().getString(R.string.business_card_saved));
                        this.finish();
                    } catch (IOException e) {
                    }
                }
            }
        }else{
            File storage = Environment.getExternalStorageDirectory();
            File fileDirectory = new File(storage.getAbsolutePath() + "/" + getResources().getString(R.string.incomeexpense));
            if (!fileDirectory.isDirectory()) {
                fileDirectory.mkdirs();
            }

            File f = new File(fileDirectory.getPath() + File.separator + getResources().getString(R.string.business_card) + ".png");
            filePath = f.getAbsolutePath();

            // Pre-Q, an IOException here propagates to saveCardAsImage, which prints it; the toast
            // and finish are then skipped.
            FileOutputStream output = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);  // Write the image to storage
            output.flush();//flushes image
            output.close();

            showToast(getResources().getString(R.string.business_card_saved));
            this.finish();
        }
    }

    // This takes a screenshot of the Linearlayout with the R.id.business_card_layout value.
    public void saveCardAsImage() {
        // Captures the card exactly as it is laid out now. A zero width or height makes
        // createBitmap throw, so the layout must already be measured.
        LinearLayout cardLayout = findViewById(R.id.business_card_layout);
        Bitmap BitmapImage = Bitmap.createBitmap(cardLayout.getWidth(), cardLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(BitmapImage);
        Drawable backgroundDrawable = cardLayout.getBackground();
        // When the layout has no background, a white fill keeps the PNG from being transparent
        // behind the text.
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        cardLayout.draw(canvas);

        try {
            saveBitmap(BitmapImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // This shows a Toast on screen
    public void showToast(String message) {
        Toast.makeText( this, message, Toast.LENGTH_SHORT).show();
    }

    // This shows the Camera / Gallery menu for choosing the logo
    public void openCamera(View view){
        // Shows the Camera/Gallery menu. Choosing an item records pendingAction and either
        // requests permissions (API 23 and up) or launches the picker or camera directly.
        SharedPreferences sp = getSharedPreferences("folderUri", Context.MODE_PRIVATE);
        folderUri = sp.getString("folderUri", null);  // Convert this to a DocumentFile

        ContextThemeWrapper ctw = new ContextThemeWrapper(getApplicationContext(), R.style.popupMenuStyle);
        PopupMenu popup = new PopupMenu( ctw, view );
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate( R.menu.picture_menu, popup.getMenu() );

        // Reaches PopupMenu's private mPopup field through reflection to call setForceShowIcon.
        // Any failure is ignored, and the menu then shows without icons.
        try {   // Force the menu to show its icons
            Field field = PopupMenu.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            Object menuPopupHelper = field.get(popup);
            menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(menuPopupHelper, true);
        } catch (Exception ignored) {   }

        popup.show();       //showing popup menu
        // Setting the listener after show() still works, because item clicks arrive only after the
        // menu is on screen.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() { //get id of items
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.Camera:
                        pendingAction = "camera";
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            permissionLauncher.a(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, null);
                        } else {
                            // Pre-M there is no runtime permission step, so the target Uri is
                            // created here before the camera starts.
                            imageUri = createImageUri(1);
                            cameraLauncher.a(imageUri, null);
                        }
                        return true;

                    case R.id.Gallery:
                        pendingAction = "gallery";
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            permissionLauncher.a(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, null);
                        } else {
                            galleryLauncher.a("image/*", null);
                        }
                        return true;
                }
                // Any other item is also reported as handled.
                return true;
            }
        });
    }

    // This gets called when we tap the remove button. It clears the chosen logo and shows the placeholder image
    public void removeImage(View view) {
        // Clearing both means the next Save stores no logo, and the card's logo frame is then
        // hidden. The dialog preview shows the ic_person placeholder.
        imageUri = null;
        logoUri = null;
        e.b.a.b.e(getApplicationContext()).l(R.drawable.ic_person).a(f_2.s().i(R.drawable.ic_person)).y(logoImage);
    }
}
