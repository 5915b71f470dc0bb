/*
 * Runs the screen where a skin picture is drawn and assembled. The parts are a drawing surface
 * (imageBrawler) whose background bitmap takes pen, line, rectangle and eraser strokes, two
 * movable and resizable overlay slots for aspect pictures, a colour picker that samples a
 * gradient, and a list of aspects to place or buy. Each finished stroke or image change pushes a
 * Base64 PNG snapshot into itemsSaved, and undo and redo move positionSaveImages through that list
 * and restore the chosen snapshot as the background. Save, next and close hide the handles,
 * snapshot the EditImageP container into the first project item, and pass the list to
 * MainActivity's store after a short timer. The Update methods of the two implemented interfaces
 * are called from outside and rely on the views and items that onCreateView and setAllConfig set
 * up.
 */
package com.galvebex.skincreator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.skincreator.Adapters.AdapterAspects;
import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyAspect;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.ListUI.ListProyectsSkins;
import com.galvebex.skincreator.ListUI.ListSaveImages;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentSkinImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SkinImageEditFragment extends Fragment implements UpdateFragmentSkinImage, ItemsClickBuyAspect {

    /**
     * Views looked up in onCreateView; the text views whose names end in Sh are switched there to
     * outlined text.
     */
    ImageView btnAumentA3,btnAumentB3,btnAumentP1,btnAumentP2,
            btnDeleteAspectA, btnReduceA2, imageAspect1, btnDeleteAspectB, btnReduceB2, imageAspect2,
            btnReduceP1, btnReduceP2,
            btnCloseFg, btn_add, image_brawler_create_build, imageBrawler, btn_close_gradient_colors, gradient_select_color, icon_select_color, btn_redo, btn_undo, btn_clear, btn_delete, btn_upload_image, btn_paint, btn_eraser, btn_view, btn_save, btn_line, btn_path, btn_rec;
    /**
     * EditImageP is the container whose snapshot becomes the project image; EditAscpect1 and
     * EditAscpect2 are the two overlay frames that picked aspects are shown in.
     */
    RelativeLayout btn_next, EditImageP, EditAscpect1, EditAscpect2, status_touch;
    View btn_gray_scale, btn_size_strike, bg_color_pen;
    TextView textAspectsSh, txtNextSh, txtBtnUndoSh, txtBtnRedoSh, txtBtnClearSh, txtBtnDeleteSh, txtBtnUploadImageSh, txtBtnPaintSh, txtEraserSh, txtBtnViewSh, txtBtnSaveSh, txtCreateSkinImageSh;
    LinearLayout LinearSelectColor;
    /**
     * Mutable copy of imageBrawler's picture that strokes land on; canvasDraw draws into it, and
     * the same bitmap is set as imageBrawler's background, so invalidating the view shows new
     * strokes.
     */
    Bitmap bitmapDraw;
    Canvas canvasDraw;
    AdapterAspects adapterAspects;
    /**
     * Identifier this fragment passes to MainActivity when registering and when asking for
     * permissions or purchases.
     */
    String idFragment = "skin_image";
    /**
     * True while the matching overlay slot is free; picking an unlocked aspect fills the first
     * free slot, and the delete buttons free it again.
     */
    boolean verfAspectFull1 = true, verfAspectFull2 = true;
    /**
     * Offset between EditImageP's position and the raw touch point at ACTION_DOWN, kept so the
     * container does not jump to the finger while dragged.
     */
    float dXP, dYP;
    /**
     * Latest touch coordinates inside imageBrawler, read on every event before the action switch.
     */
    float downx = 0, downy = 0;
    float initX = 0, initY = 0;
    /**
     * Start point recorded at ACTION_DOWN in line and rectangle modes; the shape is drawn from
     * here to the lift point on ACTION_UP.
     */
    float initPathLineX, initPathLineY;
    /**
     * Current drawing mode: "path" for freehand, "line" or "rec"; set through changeBtnPath so
     * that the highlighted button matches the mode.
     */
    String pathDrawId = "path";
    Paint paintDraw;
    Path pathDraw = new Path();
    /**
     * Colour taken from the gradient picker. Zero means nothing has been picked, and strokes then
     * fall back to black; because Color.TRANSPARENT is also zero, picking a fully transparent
     * pixel gives black as well.
     */
    int pixelColor = 0;
    /**
     * countPaint counts strokes on the current base image and decides whether clear is enabled;
     * positionSaveImages is the index of the current itemsSaved entry.
     */
    int countPaint = 0, positionSaveImages = 1;
    /**
     * Cleared while a five-second re-snapshot timer started by editAspect is pending, so repeated
     * resize clicks start only one timer.
     */
    boolean  activeSizeAument = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_build_image, container, false);

        image_brawler_create_build = view.findViewById(R.id.image_brawler_create_build);
        btn_path = view.findViewById(R.id.btn_path);
        btn_line = view.findViewById(R.id.btn_line);
        btn_rec = view.findViewById(R.id.btn_rec);
        btn_gray_scale = view.findViewById(R.id.btn_gray_scale);
        btn_size_strike = view.findViewById(R.id.btn_size_strike);
        btnCloseFg = view.findViewById(R.id.btnCloseFg);
        textAspectsSh = view.findViewById(R.id.textAspectsSh);
        recycler_view_aspects = view.findViewById(R.id.recycler_view_aspects);
        btn_add = view.findViewById(R.id.btn_add);
        bg_color_pen = view.findViewById(R.id.bg_color_pen);
        txtNextSh = view.findViewById(R.id.txtNextSh);
        btn_next = view.findViewById(R.id.btn_next);
        btn_close_gradient_colors = view.findViewById(R.id.btn_close_gradient_colors);
        gradient_select_color = view.findViewById(R.id.gradient_select_color);
        icon_select_color = view.findViewById(R.id.icon_select_color);
        LinearSelectColor = view.findViewById(R.id.LinearSelectColor);
        btn_undo = view.findViewById(R.id.btn_undo);
        btn_redo = view.findViewById(R.id.btn_redo);
        btn_clear = view.findViewById(R.id.btn_clear);
        btn_delete = view.findViewById(R.id.btn_delete);
        btn_upload_image = view.findViewById(R.id.btn_upload_image);
        btn_paint = view.findViewById(R.id.btn_paint);
        btn_eraser = view.findViewById(R.id.btn_eraser);
        btn_view = view.findViewById(R.id.btn_view);
        btn_save = view.findViewById(R.id.btn_save);
        txtBtnUndoSh = view.findViewById(R.id.txtBtnUndoSh);
        txtBtnRedoSh = view.findViewById(R.id.txtBtnRedoSh);
        txtBtnClearSh = view.findViewById(R.id.txtBtnClearSh);
        txtBtnDeleteSh = view.findViewById(R.id.txtBtnDeleteSh);
        txtBtnUploadImageSh = view.findViewById(R.id.txtBtnUploadImageSh);
        txtBtnPaintSh = view.findViewById(R.id.txtBtnPaintSh);
        txtEraserSh = view.findViewById(R.id.txtEraserSh);
        txtBtnViewSh = view.findViewById(R.id.txtBtnViewSh);
        txtBtnSaveSh = view.findViewById(R.id.txtBtnSaveSh);

        // imageBrawler is the drawing surface; imageAspect1 and imageAspect2 hold the pictures
        // shown inside the two overlay frames.
        imageBrawler = view.findViewById(R.id.imageBrawler);
        imageAspect1 = view.findViewById(R.id.imageAspect1);
        imageAspect2 = view.findViewById(R.id.imageAspect2);

        btnAumentP1 = view.findViewById(R.id.btnAumentP1);
        btnAumentP2 = view.findViewById(R.id.btnAumentP2);
        EditImageP = view.findViewById(R.id.EditImageP);
        btnReduceP1 = view.findViewById(R.id.btnReduceP1);
        btnReduceP2 = view.findViewById(R.id.btnReduceP2);

        btnDeleteAspectA = view.findViewById(R.id.btnDeleteAspectA);
        btnAumentA3 = view.findViewById(R.id.btnAumentA3);
        EditAscpect1 = view.findViewById(R.id.EditAscpect1);
        btnReduceA2 = view.findViewById(R.id.btnReduceA2);

        btnDeleteAspectB = view.findViewById(R.id.btnDeleteAspectB);
        btnAumentB3 = view.findViewById(R.id.btnAumentB3);
        EditAscpect2 = view.findViewById(R.id.EditAscpect2);
        btnReduceB2 = view.findViewById(R.id.btnReduceB2);
        status_touch = view.findViewById(R.id.status_touch);
        txtCreateSkinImageSh = view.findViewById(R.id.txtCreateSkinImageSh);

        // Switching each label's own text paint to a 7 px stroke draws its text as outlines
        // instead of filled glyphs.
        txtBtnUndoSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBtnUndoSh.getPaint().setStrokeWidth(7);
        txtBtnRedoSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBtnRedoSh.getPaint().setStrokeWidth(7);
        txtBtnClearSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBtnClearSh.getPaint().setStrokeWidth(7);
        txtBtnDeleteSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBtnDeleteSh.getPaint().setStrokeWidth(7);
        txtBtnUploadImageSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBtnUploadImageSh.getPaint().setStrokeWidth(7);
        txtBtnPaintSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBtnPaintSh.getPaint().setStrokeWidth(7);
        txtEraserSh.getPaint().setStyle(Paint.Style.STROKE);
        txtEraserSh.getPaint().setStrokeWidth(7);
        txtBtnViewSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBtnViewSh.getPaint().setStrokeWidth(7);
        txtBtnSaveSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBtnSaveSh.getPaint().setStrokeWidth(7);
        textAspectsSh.getPaint().setStyle(Paint.Style.STROKE);
        textAspectsSh.getPaint().setStrokeWidth(7);
        txtBtnUndoSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBtnUndoSh.getPaint().setStrokeWidth(7);
        txtCreateSkinImageSh.getPaint().setStyle(Paint.Style.STROKE);
        txtCreateSkinImageSh.getPaint().setStrokeWidth(7);
        txtNextSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNextSh.getPaint().setStrokeWidth(7);

        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, so it
        // can skip relayout of itself on adapter updates.
        recycler_view_aspects.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recycler_view_aspects.setLayoutManager(layoutManager);

        ((MainActivity) getActivity()).setUpdateFragmentSkinImage(this, idFragment);

        // Closing only asks for confirmation through MainActivity's dialog with the key
        // "close_proyect"; this handler saves nothing itself.
        btnCloseFg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                ((MainActivity) getActivity()).showDialog(getActivity().getResources().getString(R.string.message_close_proyect), "close_proyect",0);
            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                // idSelectImage tells the shared picker callback to turn the result into a new
                // aspect rather than a new background. Without storage permission, MainActivity is
                // asked to request it with this fragment's id, and no picker opens now.
                idSelectImage = "aspect";
                if (((MainActivity) getActivity()).verficationPermission()) {
                    selectNewImage("Select an image aspect");
                } else {
                    ((MainActivity) getActivity()).RequestPermissionGrandet(idFragment);
                }
            }
        });


        btnDeleteAspectA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                // Freeing the slot lets the next picked aspect go into overlay 1 again; the
                // overlay is only hidden, and its picture stays until it is replaced.
                verfAspectFull1 = true;
                EditAscpect1.setVisibility(View.GONE);
            }
        });

        // Dragging this handle changes overlay 1's height by 5 px per move event. Returning true
        // on ACTION_DOWN is what keeps the later move events of the gesture coming to this
        // listener.
        btnReduceA2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                aumentSizeAspects(motionEvent, "height", EditAscpect1);
                return true;
            }
        });
        // Same drag behaviour, applied to overlay 1's width.
        btnAumentA3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                aumentSizeAspects(motionEvent, "with", EditAscpect1);
                return true;
            }
        });

        btnDeleteAspectB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Frees overlay slot 2 and hides its frame, so the next unlocked aspect can fill
                // it.
                verfAspectFull2 = true;
                EditAscpect2.setVisibility(View.GONE);

            }
        });


        // Height and width handles for overlay 2, working like those of overlay 1.
        btnReduceB2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                aumentSizeAspects(motionEvent, "height", EditAscpect2);
                return true;
            }
        });
        btnAumentB3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                aumentSizeAspects(motionEvent, "with", EditAscpect2);
                return true;
            }
        });

        // The four P buttons resize the drawing surface itself in 15 px steps through editAspect,
        // which also schedules a fresh drawing snapshot for the new size.
        btnAumentP1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editAspect(imageBrawler, "aument", "height");
            }
        });
        btnAumentP2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                editAspect(imageBrawler, "aument", "with");
            }
        });
        btnReduceP1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                editAspect(imageBrawler, "reduce", "with");

            }
        });
        btnReduceP2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                editAspect(imageBrawler, "reduce", "height");
            }
        });


        // Both overlays can be dragged freely; moveAspectTouch keeps the point where the finger
        // grabbed them.
        EditAscpect1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                moveAspectTouch(view, motionEvent);
                return true;
            }
        });
        EditAscpect2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                moveAspectTouch(view, motionEvent);
                return true;
            }
        });


        // The whole EditImageP container can be dragged too; it uses its own offset fields so it
        // does not disturb an overlay drag in progress.
        EditImageP.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                moveAspectTouchEditImageP(view, motionEvent);
                return true;
            }
        });

        // Dragging the selector along the gradient picks the pen colour; only horizontal movement
        // is applied to the selector.
        icon_select_color.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                moveAspectTouchSelectColor(view, motionEvent);
                return true;
            }
        });

        // Strokes go straight into bitmapDraw through canvasDraw. Android only calls this listener
        // while imageBrawler is enabled. The paint and eraser buttons create paintDraw and call
        // setDrawPaintImage before enabling it, and setAllConfig disables it.
        imageBrawler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The raw action is compared without masking, so a second finger's pointer-down
                // and pointer-up events match none of the cases below.
                int action = motionEvent.getAction();
                paintDraw.setStrokeWidth(5);
                // In eraser mode the paint carries SRC_OUT. With a fully transparent source
                // colour, that mode writes zero alpha wherever the stroke covers, so it removes
                // pixels instead of adding colour.
                if (verfEraserActive){
                    paintDraw.setColor(Color.TRANSPARENT);
                } else {
                    if (pixelColor == 0) {
                        paintDraw.setColor(Color.BLACK);
                    } else {
                        paintDraw.setColor(pixelColor);
                    }
                }
                // The width is applied on every event, so a stroke size change takes effect on the
                // next stroke without recreating the paint.
                paintDraw.setStrokeWidth(strokeSize);
                downx = motionEvent.getX();
                downy = motionEvent.getY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        switch (pathDrawId){
                            case "path":
                                // Freehand starts a new subpath at the touch point; pathDraw lives
                                // across events and is reset only on lift.
                                pathDraw.moveTo(downx, downy);
                                break;
                            case "line":
                                // Line and rectangle modes only remember the start point; nothing
                                // is drawn until the finger lifts, so there is no preview while
                                // dragging.
                                initPathLineX=motionEvent.getX();
                                initPathLineY=motionEvent.getY();
                                break;
                            case "rec":
                                initPathLineX=motionEvent.getX();
                                initPathLineY=motionEvent.getY();
                                break;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        switch (pathDrawId){
                            case "path":
                                // Each move extends the path and draws the whole path again onto
                                // the bitmap, so earlier segments of the stroke are redrawn on
                                // every event.
                                pathDraw.lineTo(downx, downy);
                                canvasDraw.drawPath(pathDraw, paintDraw);
                                break;
                            case "line":
                                break;
                            case "rec":
                                break;
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        switch (pathDrawId){
                            case "path":
                                // Lifting finishes the freehand stroke on the bitmap and resets
                                // the path, so the next stroke does not connect back to this one.
                                pathDraw.lineTo(downx, downy);
                                canvasDraw.drawPath(pathDraw, paintDraw);
                                pathDraw.reset();
                                break;
                            case "line":
                                canvasDraw.drawLine(initPathLineX,initPathLineY,downx, downy,paintDraw);
                                break;
                            case "rec":
                                canvasDraw.drawRect(initPathLineX, initPathLineY,downx, downy,paintDraw);
                                break;
                        }
                        // Every finished gesture, whatever the mode, counts as one stroke, becomes
                        // a new undo entry and enables the delete button.
                        countPaint++;
                        addNewItemsPathSaved();
                        setImageDisableAndEnabled(btn_delete,1);
                        break;
                }
                // Only freehand mode invalidates the view here, on every event, so the growing
                // stroke is visible while the finger moves.
                switch (pathDrawId){
                    case "path":
                        imageBrawler.invalidate();
                        break;
                }
                return true;
            }
        });

        // Tapping the pen colour swatch opens the colour picker panel; the close button below
        // hides it again.
        bg_color_pen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                LinearSelectColor.setVisibility(View.VISIBLE);
            }
        });

        btn_close_gradient_colors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                LinearSelectColor.setVisibility(View.GONE);
            }
        });

        // Undo and redo move one step through itemsSaved; btnUndoAndRedoVerf disables each button
        // when there is no entry in its direction.
        btn_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                UndoAndRedoActive("undo");
            }
        });

        btn_redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                UndoAndRedoActive("redo");
            }
        });

        // Clear and delete are both confirmed first through MainActivity's dialog, with the keys
        // "clear_image" and "delete_image".
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                ((MainActivity) getActivity()).showDialog(getActivity().getResources().getString(R.string.message_clear), "clear_image",0);
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                ((MainActivity) getActivity()).showDialog(getActivity().getResources().getString(R.string.message_delete_image), "delete_image",0);
            }
        });

        btn_upload_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                // With "image_full", the picker result replaces the drawing background instead of
                // adding an aspect.
                idSelectImage = "image_full";
                if (((MainActivity) getActivity()).verficationPermission()) {
                    selectNewImage("Select an image");
                } else {
                    ((MainActivity) getActivity()).RequestPermissionGrandet(idFragment);
                }
            }
        });


        btn_paint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                // Turning paint on or off always turns the eraser off and resets the eraser button
                // image.
                verfEraserActive = false;
                btn_eraser.setImageResource(R.drawable.ic_btn_edit_enable);

                // A new Paint is built on each activation, so the SRC_OUT transfer mode left by
                // the eraser is not carried over. Round joins and caps avoid sharp corners where
                // freehand segments meet.
                if (!verfPaintActive){
                    paintDraw = new Paint();
                    paintDraw.setStrokeWidth(strokeSize);
                    paintDraw.setAntiAlias(true);
                    paintDraw.setStyle(Paint.Style.STROKE);
                    paintDraw.setStrokeJoin(Paint.Join.ROUND);
                    paintDraw.setStrokeCap(Paint.Cap.ROUND);
                    if (pixelColor == 0) {
                        paintDraw.setColor(Color.BLACK);
                    } else {
                        paintDraw.setColor(pixelColor);
                    }

                    // The snapshot is taken before the view is enabled, so canvasDraw exists when
                    // the first touch arrives; setDrawPaintImage does nothing while
                    // fristActivePath is still true.
                    setDrawPaintImage();
                    verfPaintActive = true;
                    imageBrawler.setEnabled(verfPaintActive);
                    btn_paint.setImageResource(R.drawable.ic_btn_edit_active);
                    setVisibiltyPathPaint();

                } else{
                    // Turning paint off disables imageBrawler, which stops its touch listener from
                    // running, and hides the size and shape buttons.
                    verfPaintActive = false;
                    imageBrawler.setEnabled(verfPaintActive);
                    btn_paint.setImageResource(R.drawable.ic_btn_edit_enable);
                    setVisibiltyPathPaint();

                }
            }
        });

        btn_eraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                verfPaintActive = false;
                btn_paint.setImageResource(R.drawable.ic_btn_edit_enable);

                // The eraser forces freehand mode, because the shape buttons are hidden while it
                // is on.
                if (!verfEraserActive){
                    changeBtnPath("path");
                    paintDraw = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paintDraw.setStrokeWidth(strokeSize);
                    // SRC_OUT together with the transparent colour that the touch listener sets
                    // clears pixels along the stroke; the colour chosen just below is replaced
                    // there on every event.
                    paintDraw.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    paintDraw.setAntiAlias(true);
                    paintDraw.setStyle(Paint.Style.STROKE);
                    paintDraw.setStrokeJoin(Paint.Join.ROUND);
                    paintDraw.setStrokeCap(Paint.Cap.ROUND);
                    if (pixelColor == 0) {
                        paintDraw.setColor(Color.BLACK);
                    } else {
                        paintDraw.setColor(pixelColor);
                    }


                    setDrawPaintImage();
                    verfEraserActive = true;
                    imageBrawler.setEnabled(verfEraserActive);
                    btn_eraser.setImageResource(R.drawable.ic_btn_edit_active);
                    setVisibiltyPathEraser();

                } else{
                    verfEraserActive = false;
                    imageBrawler.setEnabled(verfEraserActive);
                    btn_eraser.setImageResource(R.drawable.ic_btn_edit_enable);
                    setVisibiltyPathEraser();
                }
            }
        });

        // View mode hides all handles and the container tint to give a preview;
        // AspectsAndButtonView keeps them hidden for as long as verfViewActive is true.
        btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                if (!verfViewActive) {
                    AspectsAndButtonView(View.INVISIBLE);
                    verfViewActive = true;
                    btn_view.setImageResource(R.drawable.ic_btn_edit_active);

                } else {
                    verfViewActive = false;
                    AspectsAndButtonView(View.VISIBLE);
                    btn_view.setImageResource(R.drawable.ic_btn_edit_enable);
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                // The project image is a snapshot of the whole EditImageP container, not just the
                // drawing surface, encoded as Base64 PNG into the first project item.
                AspectsAndButtonView(View.INVISIBLE);
                items.get(0).setImagePath(convertBitmapToString(createBitmapFromView(EditImageP)));
                // After 500 ms the handles come back, the project list is written through
                // MainActivity's store, and save is greyed out until the next change enables it
                // again.
                new CountDownTimer(500, 500) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        AspectsAndButtonView(View.VISIBLE);
                        ((MainActivity) getActivity()).loadItemsMain.setItemsProyectSavedById(items);
                        Toast.makeText(getContext(), getActivity().getResources().getString(R.string.save_suses), Toast.LENGTH_SHORT).show();
                        setImageDisableAndEnabled(btn_save,0);

                    }
                }.start();
            }
        });

        // Each tap advances the stroke size one step in its cycle; see sizeStrokeChange for the
        // order.
        btn_size_strike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                sizeStrokeChange();
            }
        });

        btn_path.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                changeBtnPath("path");
            }
        });

        btn_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                changeBtnPath("line");
            }
        });
        btn_rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                changeBtnPath("rec");
            }
        });

        // Next stores the project image the same way save does. After 400 ms it also returns both
        // overlays to their start position and opens the "skin_content" fragment.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                AspectsAndButtonView(View.INVISIBLE);
                items.get(0).setImagePath(convertBitmapToString(createBitmapFromView(EditImageP)));
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.save_proyect), Toast.LENGTH_SHORT).show();
                new CountDownTimer(400, 400) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        AspectsAndButtonView(View.VISIBLE);
                        setWrapContent(EditImageP);
                        ((MainActivity) getActivity()).loadItemsMain.setItemsProyectSavedById(items);
                        ((MainActivity) getActivity()).openNewFragment("skin_content", ((MainActivity) getActivity()).FragmentSkinContent);
                    }
                }.start();
            }
        });


        // Grey conversion is confirmed first through the "convert_gray" dialog.
        btn_gray_scale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                ((MainActivity) getActivity()).showDialog(getActivity().getResources().getString(R.string.message_convert_gray), "convert_gray", 0);
            }
        });


        // The aspect list is loaded before setAllConfig, which may switch to the home screen when
        // the project has no items.
        loadItemsAspects();
        setAllConfig();
        return view;
    }

    RecyclerView recycler_view_aspects;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Project items loaded by setAllConfig; index 0 is the project being edited, and its image
     * path and background name are read and written throughout.
     */
    ArrayList<ListProyectsSkins> items = new ArrayList<>();
    ArrayList<ListAspectsLock> itemsAspects;
    /**
     * Undo history: each entry holds a Base64 PNG of imageBrawler, the background name and the
     * stroke count at that moment.
     */
    ArrayList<ListSaveImages> itemsSaved;
    /**
     * Start position of overlay 1, read in setAllConfig and used by setWrapContent to put both
     * overlays back.
     */
    float xPositionInit = 0, yPositionInit = 0;
    /**
     * idstrike is the next step of the stroke size cycle; strokeSize starts at 5 px while idstrike
     * starts at 1, so the first tap moves to 10 px.
     */
    int idstrike = 1, strokeSize = 5;
    boolean verfViewActive = false, verfEraserActive = false, verfPaintActive = false;
    /**
     * False whenever canvasDraw no longer matches imageBrawler's background; setDrawPaintImage
     * then takes a new snapshot.
     */
    boolean fristActivePath = false;
    /**
     * Background name of the project as loaded; picking a new background resets the first item's
     * background name to this value.
     */
    String imageBrawlerFullFrist = "";




    /**
     * Rebuilds the editing state from the current project. The undo history starts empty and
     * positionSaveImages is set to 1, but the first entry, added after 400 ms, sets it to 0: the
     * list size 0 is not greater than 2, so nothing is dropped, one entry is added, and the index
     * becomes 0. With no project items, the fragment switches to the home screen instead.
     */
    public void setAllConfig() {
        itemsSaved = new ArrayList<>();
        items = ((MainActivity) getActivity()).loadItemsMain.getListProyectById(((MainActivity) getActivity()).idCurrentProyect);
        positionSaveImages = 1;
        if (items.size() != 0) {
            //Get info proyect
            try {
                // getIdentifier returns 0 for an unknown name rather than throwing, and
                // setBackgroundResource(0) then leaves no background.
                int drawableResourceId = getContext().getResources().getIdentifier(((MainActivity) getActivity()).imageBrawlerCurrent, "drawable", getContext().getPackageName());
                image_brawler_create_build.setBackgroundResource(drawableResourceId);
            } catch (Resources.NotFoundException e) {
            }
            // The overlay's position is read before it is hidden and becomes the reset point for
            // both overlays.
            xPositionInit = EditAscpect1.getX();
            yPositionInit = EditAscpect1.getY();



            EditAscpect1.setVisibility(View.GONE);
            EditAscpect2.setVisibility(View.GONE);
            fristActivePath=false;

            // Paint and eraser are switched off, the surface is disabled and freehand is selected,
            // so a loaded project starts with no drawing mode active.
            verfPaintActive = false;
            verfEraserActive = false;
            setVisibiltyPathPaint();
            changeBtnPath("path");

            imageBrawler.setEnabled(false);
            btn_paint.setImageResource(R.drawable.ic_btn_edit_enable);
            btn_clear.setImageResource(R.drawable.ic_btn_edit_enable);

            // A stored image path takes precedence over the named background; setImageSkinByPath
            // falls back to the name only for the literal "null".
            imageBrawlerFullFrist = items.get(0).getImageFull();
            setImageSkinByPath(items.get(0).getImagePath(), imageBrawlerFullFrist);
            // The delay lets the view be measured first; without a size, createBitmapFromView
            // returns null and addNewItemsPathSaved adds no entry.
            new CountDownTimer(400, 400) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    addNewItemsPathSaved();
                    // addNewItemsPathSaved has just enabled save, so disabling it here marks the
                    // freshly loaded project as unchanged.
                    setImageDisableAndEnabled(btn_save, 0);

                }
            }.start();

        } else {
            ((MainActivity) getActivity()).openNewFragment("home", ((MainActivity) getActivity()).FragmentHome);
        }
    }


    /**
     * Sets the drawing mode and highlights only its button, by first resetting all three. An id
     * other than the three known ones leaves every button unhighlighted, and the touch listener
     * then draws nothing for it.
     */
    public void changeBtnPath(String id){
        btn_line.setBackgroundResource(R.drawable.ic_bg_path_disable);
        btn_path.setBackgroundResource(R.drawable.ic_bg_path_disable);
        btn_rec.setBackgroundResource(R.drawable.ic_bg_path_disable);
        pathDrawId = id;
        switch (id){
            case "path":
                btn_path.setBackgroundResource(R.drawable.ic_bg_path_enabled);
                break;
            case "line":
                btn_line.setBackgroundResource(R.drawable.ic_bg_path_enabled);
                break;
            case "rec":
                btn_rec.setBackgroundResource(R.drawable.ic_bg_path_enabled);
                break;
        }

    }


    /**
     * Paint mode shows the stroke size and shape buttons only while it is on.
     */
    public void setVisibiltyPathPaint() {
        int visibily;
        if (verfPaintActive) {
            visibily = View.VISIBLE;
        } else {
            visibily = View.GONE;
        }
        btn_size_strike.setVisibility(visibily);
        btn_path.setVisibility(visibily);
        btn_rec.setVisibility(visibily);
        btn_line.setVisibility(visibily);
    }

    /**
     * The eraser hides the shape buttons while it is active and shows them again when it is
     * switched off; the stroke size button is left as it is.
     */
    public void setVisibiltyPathEraser() {
        int visibily;
        if (!verfEraserActive) {
            visibily = View.VISIBLE;
        } else {
            visibily = View.GONE;
        }
        btn_path.setVisibility(visibily);
        btn_rec.setVisibility(visibily);
        btn_line.setVisibility(visibily);
    }

    /**
     * Cycles the stroke size. The switch reads idstrike before incrementing it: 1 gives 10 px, 2
     * gives 15 px, then idstrike reaches 3 and wraps to 0, which gives 5 px on the next tap. The
     * new size reaches paintDraw on the next touch event.
     */
    public void sizeStrokeChange() {
        switch (idstrike) {
            case 0:
                btn_size_strike.setBackgroundResource(R.drawable.ic_icon_size_strike_1);
                strokeSize = 5;
                break;
            case 1:
                btn_size_strike.setBackgroundResource(R.drawable.ic_icon_size_strike_2);
                strokeSize = 10;
                break;
            case 2:
                btn_size_strike.setBackgroundResource(R.drawable.ic_icon_size_strike_3);
                strokeSize = 15;
                break;
        }
        idstrike += 1;

        if (idstrike >= 3) {
            idstrike = 0;
        }
    }

    float saveX, saveY, moveX, moveY;

    /**
     * Resizes an overlay by 5 px per ACTION_MOVE event. It grows when the finger is right of, or
     * below, where it went down and shrinks otherwise, so the rate depends on how many move events
     * arrive, not on distance. Example: down at x 20, a move at x 25 adds 5 px of width, and a
     * later move at x 18 removes 5 px. Any direccion other than "with" changes the height.
     */
    public void aumentSizeAspects(MotionEvent motionEvent, String direccion, View v) {
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                initX = motionEvent.getX();
                initY = motionEvent.getY();
                saveX = motionEvent.getX();
                saveY = motionEvent.getY();

                break;
            case MotionEvent.ACTION_MOVE:

                moveX = motionEvent.getX();
                moveY = motionEvent.getY();
                saveX = moveX;
                saveY = moveY;

                if (direccion.equalsIgnoreCase("with")) {
                    if (moveX > initX) {
                        aumentSize(v, 5, 0);
                    } else {
                        aumentSize(v, -5, 0);
                    }
                } else {
                    if (moveY > initY) {
                        aumentSize(v, 0, 5);
                    } else {
                        aumentSize(v, 0, -5);
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
    }



    /**
     * Snapshots what imageBrawler shows into a new mutable bitmap, makes that bitmap its
     * background and points canvasDraw at it, so later strokes draw over the image already there.
     * Callers clear fristActivePath first whenever the background changed (undo, picked image,
     * grayscale, clear, delete, resize) to force a fresh snapshot.
     */
    public void setDrawPaintImage() {
        if (!fristActivePath) {
            fristActivePath = true;
            try {
                bitmapDraw = createBitmapFromView(imageBrawler);
                canvasDraw = new Canvas(bitmapDraw);
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmapDraw);
                imageBrawler.setBackground(drawable);
            } catch (NullPointerException n) {

            } catch (IllegalArgumentException i) {

            }
        }
    }

    /**
     * Clear is enabled exactly when at least one stroke has been made on the current base image.
     */
    public void btnClearVerf() {
        if (countPaint != 0) {
            setImageDisableAndEnabled(btn_clear, 1);
        } else {
            setImageDisableAndEnabled(btn_clear, 0);
        }

    }

    /**
     * Undo needs an entry before the current one and redo one after it; with fewer than two
     * entries both stay off. Example: with three entries, position 1 enables both buttons, and
     * position 2 enables only undo.
     */
    public void btnUndoAndRedoVerf() {
        int size = itemsSaved.size();
        if (size >= 2) {
            if (positionSaveImages >= 1) {
                setImageDisableAndEnabled(btn_undo, 1);
            } else {
                setImageDisableAndEnabled(btn_undo, 0);
            }
            if (positionSaveImages < size - 1) {
                setImageDisableAndEnabled(btn_redo, 1);
            } else {
                setImageDisableAndEnabled(btn_redo, 0);
            }
        } else {
            setImageDisableAndEnabled(btn_undo, 0);
            setImageDisableAndEnabled(btn_redo, 0);
        }
    }



    /**
     * Appends a snapshot of imageBrawler (Base64 PNG, background name, stroke count) and makes it
     * the current entry, after dropping the entries that undo had left ahead of the current one.
     * The handles are hidden at once and shown again after 300 ms, when the undo, redo and clear
     * buttons are also re-evaluated. If the view has no size yet, no entry is added, but the save
     * button is still enabled.
     */
    public void addNewItemsPathSaved() {
        AspectsAndButtonView(View.INVISIBLE);
        String imageFull = items.get(0).getImageFull();
        Bitmap bitmapImage = createBitmapFromView(imageBrawler);
        if (bitmapImage != null) {
            String bitmapString = convertBitmapToString(bitmapImage);
            // Example: with four entries and position 1 after two undos, indices 3 and 2 are
            // removed; the new entry then lands at index 2 and becomes current.
            while (itemsSaved.size() > positionSaveImages + 1) {
                itemsSaved.remove(itemsSaved.size() - 1);
            }
            itemsSaved.add(new ListSaveImages(bitmapString, imageFull, countPaint));
            positionSaveImages = itemsSaved.size() - 1;
        }
        new CountDownTimer(300, 300) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                AspectsAndButtonView(View.VISIBLE);
                btnUndoAndRedoVerf();
                btnClearVerf();
            }
        }.start();
        setImageDisableAndEnabled(btn_save, 1);
    }

    /**
     * Hides or shows every resize and delete handle, and switches EditImageP between its working
     * tint and transparent. Invisible children are not drawn, so snapshots of EditImageP taken
     * while hidden contain neither the handles nor the tint. While view mode is on, they stay
     * hidden.
     */
    public void AspectsAndButtonView(int idProcess) {
        if (verfViewActive) {
            idProcess = View.INVISIBLE;
        }
        btnAumentA3.setVisibility(idProcess);
        btnDeleteAspectA.setVisibility(idProcess);
        btnReduceA2.setVisibility(idProcess);

        btnDeleteAspectB.setVisibility(idProcess);
        btnAumentB3.setVisibility(idProcess);
        btnReduceB2.setVisibility(idProcess);

        btnAumentP1.setVisibility(idProcess);
        btnReduceP2.setVisibility(idProcess);
        btnReduceP1.setVisibility(idProcess);
        btnAumentP2.setVisibility(idProcess);

        // If the colour cannot be read, for instance when no activity is attached, the exception
        // is caught and the container background stays as it was.
        try {
            if (idProcess == View.VISIBLE) {
                EditImageP.setBackgroundColor(((MainActivity) getActivity()).getColorById(R.color.transparent_color_3));
            } else {
                EditImageP.setBackgroundColor(((MainActivity) getActivity()).getColorById(R.color.transparent_color_0));
            }
        } catch (NullPointerException n) {

        } catch (IllegalStateException i) {

        }

    }

    /**
     * Steps back or forward in the history and restores that entry as the background and the
     * project image. Order matters here. setImageSkinByPath resets countPaint to 0, so the saved
     * count is assigned after it. fristActivePath is cleared so that the restored background is
     * snapshot for drawing. Stepping past either end throws IndexOutOfBoundsException inside the
     * try, and nothing is restored.
     */
    public void UndoAndRedoActive(String id) {
        try {
            setImageDisableAndEnabled(btn_save, 1);
            int idSetPosition = 0;
            if (id.equalsIgnoreCase("undo")) {
                idSetPosition = -1;
            } else {
                idSetPosition = 1;
            }
            positionSaveImages += idSetPosition;
            String bitmapSelectReactive = itemsSaved.get(positionSaveImages).getImageBitmap();
            String backgroundImagenSelectReactive = itemsSaved.get(positionSaveImages).getImageResource();

            items.get(0).setImagePath(bitmapSelectReactive);
            items.get(0).setImageFull(backgroundImagenSelectReactive);
            // Writing the restored entry into the first project item means a later save stores the
            // undone state.
            setImageSkinByPath(bitmapSelectReactive, backgroundImagenSelectReactive);
            countPaint = itemsSaved.get(positionSaveImages).getCountPaint();
            btnUndoAndRedoVerf();
            btnClearVerf();
            fristActivePath=false;
            setDrawPaintImage();
            setImageDisableAndEnabled(btn_delete,1);
        } catch (IndexOutOfBoundsException i) {

        }
    }

    /**
     * Shows a stored Base64 picture as the background. When the stored path is the literal text
     * "null", it shows the background named by backgroundImagen instead. The stroke count is reset
     * because the new background is a fresh base.
     */
    public void setImageSkinByPath(String bitmap, String backgroundImagen) {
        if (!bitmap.equalsIgnoreCase("null")) {
            Bitmap myBitmap = convertBase64ToBitmap(bitmap);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), myBitmap);
            imageBrawler.setBackground(drawable);
        } else {
            // MainActivity turns the background name into the resource id to show.
            imageBrawler.setBackgroundResource(((MainActivity) getActivity()).getBackground(backgroundImagen));
        }
        countPaint = 0;
    }

    /**
     * Enables the button for any non-zero id and disables it for 0. The same value is used as the
     * saturation, so 1 shows the icon in full colour and 0 renders it grey.
     */
    public void setImageDisableAndEnabled(ImageView v, int id) {
        boolean verfSet = false;
        if (id != 0) {
            verfSet = true;
        }
        v.setEnabled(verfSet);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(id);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        v.setColorFilter(filter);
    }

    /**
     * Drags a view so that it keeps the point where it was grabbed: the offset between finger and
     * view is taken at ACTION_DOWN and added to each later raw position. Example: a view at x 100
     * grabbed at raw x 300 gives dX -200, and a finger at 350 then puts the view at 150. Raw
     * coordinates are used because the view's own coordinates move along with it.
     */
    public void moveAspectTouch(View v, MotionEvent motionEvent) {
        int widthImageProyect = EditImageP.getWidth() ;
        int heightImageProyect = EditImageP.getHeight() ;
        int action = motionEvent.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                dX = v.getX() - motionEvent.getRawX();
                dY = v.getY() - motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float X = motionEvent.getRawX() + dX;
                float Y = motionEvent.getRawY() + dY;
                if (X + (widthImageProyect >> 1) > widthImageProyect) {
                } else {
                }
                if (Y + (heightImageProyect >> 1) > heightImageProyect) {
                } else {
                }
                // A zero-duration animation applies the new position at once.
                v.animate().x(X).y(Y).setDuration(0).start();
                break;
        }
    }
    /**
     * Same grab-offset drag as moveAspectTouch, applied to the EditImageP container with its own
     * dXP and dYP.
     */
    public void moveAspectTouchEditImageP(View v, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                dXP = v.getX() - motionEvent.getRawX();
                dYP = v.getY() - motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float X = motionEvent.getRawX() + dXP;
                float Y = motionEvent.getRawY() + dYP;
                v.animate().x(X).y(Y).setDuration(0).start();
                break;
        }
    }

    /**
     * Grab offsets for overlay drags and the colour selector; xGet and yGet are the point of the
     * gradient sampled for the pen colour.
     */
    float dX, dY, dXColor, dYColor;
    float xGet, yGet;

    /**
     * Moves the colour selector horizontally and samples the gradient under it. The sample point
     * is the selector's current left edge plus half the gradient width, read before the new
     * position is applied, so the picked colour trails the selector by one event.
     */
    public void moveAspectTouchSelectColor(View v, MotionEvent motionEvent) {
        int widthColorSelect = gradient_select_color.getWidth();
        int action = motionEvent.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                dXColor = v.getX() - motionEvent.getRawX();
                dYColor = v.getY() - motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float X = motionEvent.getRawX() + dXColor;
                xGet = v.getX() + (widthColorSelect >> 1);
                yGet = v.getY();
                Bitmap bitmap = createBitmapFromView(gradient_select_color);
                // Pixel is sampled at the selector's current centre
                int xPixel = Math.round(xGet);
                // Negative sample positions are raised to 0. Positions past the right edge are
                // left as they are; getPixel then throws, and the catch below keeps the previous
                // colour.
                if (xPixel <= widthColorSelect) {
                    xPixel = Math.max(xPixel, 0);
                }

                // Clamps the selector's new left edge. Example with a 400 px gradient: X 250 puts
                // the centre at 450, past the width, so the edge goes to 205. X -250 gives -50, so
                // it goes to -200. Any value between these is used as it is.
                int xNew;
                if ((X + (widthColorSelect >> 1)) > (widthColorSelect)) {
                    xNew = 5+(widthColorSelect >> 1);
                } else {
                    if ((X + (widthColorSelect >> 1)) < (0)) {
                        xNew = -(widthColorSelect >> 1);
                    } else {
                        xNew = (int)X;
                    }
                }
                // The sampled pixel becomes both the swatch colour and the pen colour used by
                // later strokes.
                try {
                    int pixel = bitmap.getPixel(xPixel, Math.round(yGet));
                    bg_color_pen.setBackgroundColor(pixel);
                    pixelColor = pixel;
                } catch (Exception e) {
                }
                v.animate().x(xNew).setDuration(0).start();
                break;
        }
    }

    /**
     * Grows or shrinks one dimension of a view by 15 px and replaces its layout params with new
     * ones holding only width and height. Example: a view 300 px wide becomes 285 wide at its old
     * height after "reduce" and "with". The first resize starts a five-second timer that takes a
     * new drawing snapshot for the new size; resizes during those five seconds start no further
     * timer.
     */
    public void editAspect(View v, String operation, String dimensions) {
        int with = v.getWidth();
        int height = v.getHeight();
        int sizeChange = 15, newSize;
        if (dimensions.equalsIgnoreCase("with")) {
            newSize = with;
        } else {
            newSize = height;
        }

        if (operation.equalsIgnoreCase("aument")) {
            newSize = newSize + sizeChange;
        } else {
            newSize = newSize - sizeChange;
        }

        RelativeLayout.LayoutParams lp;
        if (dimensions.equalsIgnoreCase("with")) {
            lp = new RelativeLayout.LayoutParams(newSize, height);
        } else {
            lp = new RelativeLayout.LayoutParams(with, newSize);
        }
        v.setLayoutParams(lp);
        if (activeSizeAument){
            new CountDownTimer(5000,5000){

                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    activeSizeAument = true;
                    fristActivePath = false;
                    setDrawPaintImage();
                }
            }.start();
            activeSizeAument = false;
        }
    }

    /**
     * Puts both overlays back at overlay 1's starting position recorded in setAllConfig.
     */
    public void setWrapContent(View v) {
        EditAscpect1.setX(xPositionInit);
        EditAscpect1.setY(yPositionInit);
        EditAscpect2.setX(xPositionInit);
        EditAscpect2.setY(yPositionInit);
    }

    /**
     * Adds the given deltas, in pixels, to the view's current size and applies the result through
     * new RelativeLayout params.
     */
    public void aumentSize(View v, float valueWitht, float valueHeight) {
        int with = v.getWidth();
        int height = v.getHeight();
        RelativeLayout.LayoutParams lp;
        int newWith = (int) (with + (valueWitht));
        int newHeight = (int) (height + (valueHeight));
        lp = new RelativeLayout.LayoutParams(newWith, newHeight);
        v.setLayoutParams(lp);
    }


    /**
     * Loads the uploaded aspects stored under "Aspect", puts unlocked ones first and binds them to
     * the list. Collections.sort is stable, so items keep their stored order within the unlocked
     * group and within the locked group. Called again after a new aspect is picked, so the list
     * shows it.
     */
    public void loadItemsAspects() {
        itemsAspects = ((MainActivity) getActivity()).loadItemsMain.getItemAspectsUpload("Aspect");

        Collections.sort(itemsAspects, new Comparator<ListAspectsLock>() {
            @Override
            public int compare(ListAspectsLock i1, ListAspectsLock i2) {
                return Boolean.compare(i2.isStatusUnlock(), i1.isStatusUnlock()); // unlocked items first
            }
        });

        adapterAspects = new AdapterAspects(itemsAspects, this, getContext());
        recycler_view_aspects.setAdapter(adapterAspects);


    }
    /**
     * Gallery aspects store their picture as Base64 and are decoded. The others store a drawable
     * name, which resolves to 0 when unknown and then clears the view's background.
     */
    public void setImageByStatusGalery(boolean statusGalery, int id, ImageView image) {
        String idImage = itemsAspects.get(id).getImageStr();
        if (statusGalery) {
            Bitmap myBitmap = convertBase64ToBitmap(idImage);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), myBitmap);
            image.setBackground(drawable);
        } else {
            try {
                int drawableResourceId = getContext().getResources().getIdentifier(idImage, "drawable", getContext().getPackageName());
                image.setBackgroundResource(drawableResourceId);
            } catch (Resources.NotFoundException e) {
            }
        }
    }

    /**
     * Decoding with Base64.DEFAULT accepts the line breaks that DEFAULT encoding adds in
     * convertBitmapToString. Data that BitmapFactory cannot decode gives a null bitmap.
     */
    private Bitmap convertBase64ToBitmap(String b64) {
        byte[] imageAsBytes = Base64.decode(b64.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }

    /**
     * Encodes a bitmap as PNG and then as Base64. PNG is lossless, so the quality value 100 has no
     * effect. A null bitmap, such as the result of snapshotting a view with no size, shows a short
     * toast and returns an empty string.
     */
    public String convertBitmapToString(Bitmap imageBitmap) {
        String encodedImage = "";
        if (imageBitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] b = byteArrayOutputStream.toByteArray();
            encodedImage = Base64.encodeToString(b, Base64.DEFAULT);

        } else {
            Toast.makeText(getContext(), "Error convert", Toast.LENGTH_SHORT).show();
        }
        return encodedImage;
    }

    /**
     * Scales an image so its longer side equals maxSize while keeping its aspect ratio; smaller
     * images are scaled up as well. Example: 1200 by 800 with 600 gives a ratio of 1.5 and a
     * result of 600 by 400, while 800 by 1200 gives 400 by 600. A square image takes the height
     * branch and ends up maxSize by maxSize.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = 0;
        int height = 0;
        try {
            width = image.getWidth();
            height = image.getHeight();

            float bitmapRatio = (float) width / (float) height;
            if (bitmapRatio > 1) {
                width = maxSize;
                height = (int) (width / bitmapRatio);
            } else {
                height = maxSize;
                width = (int) (height * bitmapRatio);
            }
        } catch (NullPointerException n) {
        }
        // Passing true applies filtering while scaling, which smooths the resized pixels.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Decides what the picker result is used for: "aspect" adds an aspect, and any other value
     * replaces the drawing background.
     */
    String idSelectImage = "aspect";

    /**
     * Opens an image picker; if no app handles ACTION_PICK, it falls back to a chooser of
     * GET_CONTENT handlers titled with message.
     */
    public void selectNewImage(String message) {
        try {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK);
            pickPhoto.setType("image/*");
            pickImageLauncher.launch(pickPhoto);
        } catch (ActivityNotFoundException e) {
            selectNewImageChooser(message);
        }
    }

    public void selectNewImageChooser(String message) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // setAction replaces the ACTION_PICK given to the constructor, so the chooser lists apps
        // that can return image content.
        intent.setAction(Intent.ACTION_GET_CONTENT);
        pickImageLauncher.launch(Intent.createChooser(intent, message));
    }


    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * registerForActivityResult requires. The callback decodes the chosen image and passes it to
     * the aspect list or to the drawing surface, according to idSelectImage.
     */
    ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick comes back with a code other than RESULT_OK and is ignored.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // A runtime failure while reading the URI leaves uri null.
                            Uri uri = null;
                            File source = null;
                            try {
                                uri = data.getData();
                            } catch (RuntimeException r) {
                            }

                            try {
                                // The file path from the DATA column is used only as a fallback
                                // source when getBitmap fails with an IOException. Without a path
                                // there is no fallback and no picture.
                                String[] pathColum = {MediaStore.Images.Media.DATA};
                                String contextPath = null;
                                try (Cursor cursor = getContext().getContentResolver().query(uri, pathColum, null, null, null)) {
                                    // moveToFirst returns false when the query finds no row, and
                                    // contextPath then stays null.
                                    if (cursor.moveToFirst()) {
                                        contextPath = cursor.getString(cursor.getColumnIndex(pathColum[0]));
                                    }
                                }
                                // new File(null) throws NullPointerException, so a missing path
                                // leaves source null through the catch below.
                                source = new File(contextPath);
                            } catch (RuntimeException r) {
                            }

                            Bitmap myBitmap = null;
                            // getBitmap reads the full image through the content resolver; only an
                            // IOException leads to decoding the file path instead.
                            try {
                                myBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                            } catch (IOException e) {
                                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                                if (source != null) {
                                    myBitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), bitmapOptions);
                                }

                            }
                            // Aspects are scaled to 600 px on the longer side, or to 350 px below
                            // API 24, then stored through MainActivity, and the list is reloaded.
                            if (idSelectImage.equalsIgnoreCase("aspect")) {
                                if (myBitmap != null) {
                                    String bitmapString = "";
                                    // Build.VERSION_CODES.N is API level 24.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Bitmap rBitmap = getResizedBitmap(myBitmap, 600);
                                        bitmapString = convertBitmapToString(rBitmap);
                                    } else {
                                        Bitmap rBitmap = getResizedBitmap(myBitmap, 350);
                                        bitmapString = convertBitmapToString(rBitmap);
                                    }
                                    ArrayList<ListAspectsLock> newAspect = new ArrayList<ListAspectsLock>();
                                    String nameItem = "Aspect";
                                    newAspect.add(new ListAspectsLock(1000000,nameItem, 0, bitmapString, "Video", 0, true, true));
                                    ((MainActivity) getActivity()).loadItemsMain.addNewItemAspectsUpload(newAspect);
                                    loadItemsAspects();
                                }
                            } else {
                                // A picked background is scaled to 700 px, or to 450 px below API
                                // 24, shown on imageBrawler and snapshot for drawing.
                                if (myBitmap != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Bitmap rBitmap = getResizedBitmap(myBitmap, 700);
                                        BitmapDrawable drawable = new BitmapDrawable(getContext().getResources(), rBitmap);
                                        imageBrawler.setBackground(drawable);
                                    } else {
                                        Bitmap rBitmap = getResizedBitmap(myBitmap, 450);
                                        BitmapDrawable drawable = new BitmapDrawable(getContext().getResources(), rBitmap);
                                        imageBrawler.setBackground(drawable);
                                    }
                                    setImageDisableAndEnabled(btn_delete,1);
                                    fristActivePath=false;
                                    setDrawPaintImage();
                                }
                                // Runs even when decoding failed: the background name returns to
                                // the one loaded with the project, and a history entry is added
                                // for whatever imageBrawler shows now.
                                items.get(0).setImageFull(imageBrawlerFullFrist);
                                addNewItemsPathSaved();
                            }

                        } else {
                            // With no result data, a toast is shown and the chooser is opened
                            // instead.
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.error_start_image), Toast.LENGTH_SHORT).show();
                            selectNewImageChooser("Select an image");
                        }
                    }
                }
            });

    /**
     * Renders a view into a new bitmap with 4 bits per channel at the view's current size. It
     * first measures the view exactly to that size and lays it out at its parent's origin. A view
     * with zero width or height makes createBitmap throw IllegalArgumentException, which is
     * caught, so callers get null.
     */
    Bitmap createBitmapFromView(View v) {
        Bitmap bitmapMain = null;
        try {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY);
            v.measure(widthSpec, heightSpec);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            bitmapMain = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmapMain);
            v.draw(canvas);
        } catch (IllegalArgumentException e) {

        }
        return bitmapMain;
    }

    /**
     * Draws a snapshot of imageBrawler through a zero-saturation colour filter into a bitmap the
     * size of v, giving a grey copy; UpdateConvertGrayScale passes imageBrawler itself as v.
     */
    Bitmap createBitmapFromViewGrayScale(View v) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, heightSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bitmapMain = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmapMain);

        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);

        paint.setColorFilter(filter);
        canvas.drawBitmap(createBitmapFromView(imageBrawler), 0, 0, paint);
        return bitmapMain;
    }

    /**
     * Renders a view at the size it asks for when unconstrained, rather than at its current size,
     * into a bitmap with 8 bits per channel.
     */
    public static Bitmap createBitmapFromViews(View v) {
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        Bitmap returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Reads the view's drawing cache, which is enabled only around this read.
     */
    public static Bitmap createBitmapFromViewTwoOption(View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return b;
    }

    /**
     * Frees both overlay slots, rebuilds the editing state for the current project and reloads the
     * aspect list.
     */
    @Override
    public void UpdateData() {
        verfAspectFull1 = true;
        verfAspectFull2 = true;
        setAllConfig();
        loadItemsAspects();
    }

    /**
     * Redraws the list row at id; an IndexOutOfBoundsException from the adapter is ignored.
     */
    @Override
    public void UpdateBuyAspect(int id) {
        try {
            adapterAspects.notifyItemChanged(id);
        } catch (IndexOutOfBoundsException i) {
        }
    }

    /**
     * Empties the drawing. imageBrawler gets a transparent background, and that empty image
     * becomes the project image and a history entry. Both overlays are freed and hidden, a fresh
     * snapshot is taken for drawing, and the stroke count and delete button are reset.
     */
    @Override
    public void UpdateDeleteAll() {
        try {
            imageBrawler.setBackgroundColor(((MainActivity) getActivity()).getColorById(R.color.transparent_color_0));
        } catch (NullPointerException n) {

        } catch (IllegalStateException i) {

        }
        AspectsAndButtonView(View.INVISIBLE);
        // The snapshot of the now empty surface is stored as the project image.
        items.get(0).setImagePath(convertBitmapToString(createBitmapFromView(imageBrawler)));
        EditAscpect1.setVisibility(View.GONE);
        EditAscpect2.setVisibility(View.GONE);
        verfAspectFull1 = true;
        verfAspectFull2 = true;
        addNewItemsPathSaved();
        fristActivePath=false;
        setDrawPaintImage();
        countPaint=0;
        setImageDisableAndEnabled(btn_delete,0);
    }

    /**
     * Returns to the project's named background, dropping every stroke and both overlays; the
     * named background remains, so delete stays enabled.
     */
    @Override
    public void UpdateClearAll() {
        AspectsAndButtonView(View.INVISIBLE);
        String backgroundImagen = items.get(0).getImageFull();
        imageBrawler.setBackgroundResource(((MainActivity) getActivity()).getBackground(backgroundImagen));
        items.get(0).setImagePath(convertBitmapToString(createBitmapFromView(imageBrawler)));
        verfAspectFull1 = true;
        verfAspectFull2 = true;
        EditAscpect1.setVisibility(View.GONE);
        EditAscpect2.setVisibility(View.GONE);
        // countPaint is zeroed before the history entry is added, so that entry records no strokes
        // and clear ends up disabled.
        countPaint  = 0;
        addNewItemsPathSaved();
        fristActivePath=false;
        setDrawPaintImage();
        setImageDisableAndEnabled(btn_delete,1);
    }

    /**
     * Opens the picker for whatever idSelectImage was last set to.
     */
    @Override
    public void UpdatePickImage() {
        selectNewImage("Select an image");
    }

    /**
     * Stores the project image as save does. After 300 ms it writes the project list, clears
     * imageBrawler's background, resets the overlay positions and opens the home fragment.
     */
    @Override
    public void UpdateCloseProyect() {
        AspectsAndButtonView(View.INVISIBLE);
        items.get(0).setImagePath(convertBitmapToString(createBitmapFromView(EditImageP)));
        Toast.makeText(getContext(), getActivity().getResources().getString(R.string.save_proyect), Toast.LENGTH_SHORT).show();
        new CountDownTimer(300, 300) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                AspectsAndButtonView(View.VISIBLE);
                ((MainActivity) getActivity()).loadItemsMain.setItemsProyectSavedById(items);
                // setBackgroundResource(0) removes imageBrawler's background.
                imageBrawler.setBackgroundResource(0);
                setWrapContent(EditImageP);
                ((MainActivity) getActivity()).openNewFragment("home", ((MainActivity) getActivity()).FragmentHome);
            }
        }.start();
    }

    /**
     * Replaces the background with a grey copy, stores it as the project image and a history
     * entry, then snapshots it so that new strokes draw over the grey picture.
     */
    @Override
    public void UpdateConvertGrayScale() {
        Bitmap bitmapScale = createBitmapFromViewGrayScale(imageBrawler);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmapScale);
        imageBrawler.setBackground(drawable);
        AspectsAndButtonView(View.INVISIBLE);
        items.get(0).setImagePath(convertBitmapToString(bitmapScale));
        addNewItemsPathSaved();
        fristActivePath=false;
        setDrawPaintImage();
    }

    /**
     * Unlocked aspects go into overlay 1 if it is free, else into overlay 2, else an error toast
     * is shown. Locked aspects are passed, as a one-item list together with the position, to
     * MainActivity's purchase flow.
     */
    @Override
    public void onClickItemsBuyAspects(int position) {
        ((MainActivity) getActivity()).sountBtnActive();
        if (itemsAspects.get(position).isStatusUnlock()) {
            boolean statusGalery = itemsAspects.get(position).isStatusGalery();
            if (verfAspectFull1) {
                setImageByStatusGalery(statusGalery, position, imageAspect1);
                EditAscpect1.setVisibility(View.VISIBLE);
                verfAspectFull1 = false;
            } else if (verfAspectFull2) {
                setImageByStatusGalery(statusGalery, position, imageAspect2);
                EditAscpect2.setVisibility(View.VISIBLE);
                verfAspectFull2 = false;
            } else {
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.aspect_error), Toast.LENGTH_SHORT).show();
            }

        } else {
            ArrayList<ListAspectsLock> itemsBuy = new ArrayList<ListAspectsLock>();
            itemsBuy.add(itemsAspects.get(position));
            ((MainActivity) getActivity()).buyShopAll(itemsBuy, "aspects", idFragment, position);

        }

    }
}
