/*
 * Connects the Android data binding runtime to this package's binding classes by translating
 * between layout resource ids, view tag strings and binding objects. A layout id passed to
 * getDataBinder is first turned into a small local number through a SparseIntArray filled in a
 * static block. That number picks a switch case, which checks the root view's tag before
 * constructing the matching binding. getLayoutId runs the other way, from a tag string back to a
 * layout id, and convertBrIdToString names binding field ids; both of those tables live in nested
 * holder classes. collectDependencies returns a list holding one mapper from the base adapters
 * library.
 */
package com.dorlavia.camscanner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.databinding.ActivityAppUpdateBindingImpl;
import com.dorlavia.camscanner.databinding.ActivityForceClosedBindingImpl;
import com.dorlavia.camscanner.databinding.ActivityFromScanBatchModeBindingImpl;
import com.dorlavia.camscanner.databinding.ActivityGroupDocumentBindingImpl;
import com.dorlavia.camscanner.databinding.ActivityIdcardPreviewBindingImpl;
import com.dorlavia.camscanner.databinding.ActivityInAppPurchaseBindingImpl;
import com.dorlavia.camscanner.databinding.ActivityLanguageBindingImpl;
import com.dorlavia.camscanner.databinding.ActivityMainBindingImpl;
import com.dorlavia.camscanner.databinding.ActivityMarkupBindingImpl;
import com.dorlavia.camscanner.databinding.ActivityPdfviewerBindingImpl;
import com.dorlavia.camscanner.databinding.ActivityScanBindingImpl;
import com.dorlavia.camscanner.databinding.ActivitySingleEditBindingImpl;
import com.dorlavia.camscanner.databinding.ActivitySingleSmartCropBindingImpl;
import com.dorlavia.camscanner.databinding.ActivitySplashBindingImpl;
import com.dorlavia.camscanner.databinding.ActivityTermOfUseBindingImpl;
import com.dorlavia.camscanner.databinding.FilesFragmentFileRowBindingImpl;
import com.dorlavia.camscanner.databinding.FragmentFilesBindingImpl;
import com.dorlavia.camscanner.databinding.FragmentHomeBindingImpl;
import com.dorlavia.camscanner.databinding.FragmentToolsBindingImpl;
import com.dorlavia.camscanner.databinding.GroupItemListBindingImpl;
import com.dorlavia.camscanner.databinding.HomePageMainViewBindingImpl;
import com.dorlavia.camscanner.databinding.RateUsDialougeBindingImpl;
import com.dorlavia.camscanner.databinding.RateUsWithExitDialougeBindingImpl;
import com.dorlavia.camscanner.databinding.RowItemLanguageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and overrides its lookup methods; it keeps no instance
 * state, because every table is static and shared by all instances.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 24 with no gaps, one per layout. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as unknown. Adding a
   * layout needs four things: the next unused number, a put in the static block below, a switch
   * case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAPPUPDATE = 1;

  private static final int LAYOUT_ACTIVITYFORCECLOSED = 2;

  private static final int LAYOUT_ACTIVITYFROMSCANBATCHMODE = 3;

  private static final int LAYOUT_ACTIVITYGROUPDOCUMENT = 4;

  private static final int LAYOUT_ACTIVITYIDCARDPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYINAPPPURCHASE = 6;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMARKUP = 9;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 10;

  private static final int LAYOUT_ACTIVITYSCAN = 11;

  private static final int LAYOUT_ACTIVITYSINGLEEDIT = 12;

  private static final int LAYOUT_ACTIVITYSINGLESMARTCROP = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYTERMOFUSE = 15;

  private static final int LAYOUT_FILESFRAGMENTFILEROW = 16;

  private static final int LAYOUT_FRAGMENTFILES = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTTOOLS = 19;

  private static final int LAYOUT_GROUPITEMLIST = 20;

  private static final int LAYOUT_HOMEPAGEMAINVIEW = 21;

  private static final int LAYOUT_RATEUSDIALOUGE = 22;

  private static final int LAYOUT_RATEUSWITHEXITDIALOUGE = 23;

  private static final int LAYOUT_ROWITEMLANGUAGE = 24;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above, sized for the 24 entries
   * put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each layout maps to a distinct local number, so no put overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_update, LAYOUT_ACTIVITYAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_force_closed, LAYOUT_ACTIVITYFORCECLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_from_scan_batch_mode, LAYOUT_ACTIVITYFROMSCANBATCHMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_document, LAYOUT_ACTIVITYGROUPDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idcard_preview, LAYOUT_ACTIVITYIDCARDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_in_app_purchase, LAYOUT_ACTIVITYINAPPPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_markup, LAYOUT_ACTIVITYMARKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdfviewer, LAYOUT_ACTIVITYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_edit, LAYOUT_ACTIVITYSINGLEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_smart_crop, LAYOUT_ACTIVITYSINGLESMARTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_term_of_use, LAYOUT_ACTIVITYTERMOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.files_fragment_file_row, LAYOUT_FILESFRAGMENTFILEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_files, LAYOUT_FRAGMENTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_item_list, LAYOUT_GROUPITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_main_view, LAYOUT_HOMEPAGEMAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_us_dialouge, LAYOUT_RATEUSDIALOUGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_us_with_exit_dialouge, LAYOUT_RATEUSWITHEXITDIALOUGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_language, LAYOUT_ROWITEMLANGUAGE);
  }

  /**
   * Returns the binding for a single root view. The result is null when layoutId is not one of the
   * layouts here; otherwise it is a new binding of the class chosen by layoutId, provided the
   * view's tag names that same layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0 from SparseIntArray.get, which fails the positive test below
    // and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because local numbers start at 1, a positive value means layoutId is one of the layouts
    // registered in the static block.
    if(localizedLayoutId > 0) {
      // The tag is read only for recognized layouts. A view from one of them that carries no tag
      // stops here with a RuntimeException instead of getting a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag string ending in _0 for its own layout. Example: layoutId
      // R.layout.fragment_home yields local 18, so the view's tag must equal
      // layout/fragment_home_0, and a FragmentHomeBindingImpl is then built on that view. Any
      // other tag, including one naming a different layout, throws IllegalArgumentException with
      // the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPUPDATE: {
          // equals is called on the string literal, so a tag of any type is compared without a
          // cast; a non-String tag simply fails to match and leads to the throw.
          if("layout/activity_app_update_0".equals(tag)) {
            return new ActivityAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORCECLOSED: {
          if("layout/activity_force_closed_0".equals(tag)) {
            return new ActivityForceClosedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_force_closed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFROMSCANBATCHMODE: {
          if("layout/activity_from_scan_batch_mode_0".equals(tag)) {
            return new ActivityFromScanBatchModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_from_scan_batch_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPDOCUMENT: {
          if("layout/activity_group_document_0".equals(tag)) {
            return new ActivityGroupDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDCARDPREVIEW: {
          if("layout/activity_idcard_preview_0".equals(tag)) {
            return new ActivityIdcardPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idcard_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINAPPPURCHASE: {
          if("layout/activity_in_app_purchase_0".equals(tag)) {
            return new ActivityInAppPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_app_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKUP: {
          if("layout/activity_markup_0".equals(tag)) {
            return new ActivityMarkupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_markup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEWER: {
          if("layout/activity_pdfviewer_0".equals(tag)) {
            return new ActivityPdfviewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdfviewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEEDIT: {
          if("layout/activity_single_edit_0".equals(tag)) {
            return new ActivitySingleEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLESMARTCROP: {
          if("layout/activity_single_smart_crop_0".equals(tag)) {
            return new ActivitySingleSmartCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_smart_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMOFUSE: {
          if("layout/activity_term_of_use_0".equals(tag)) {
            return new ActivityTermOfUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_term_of_use is invalid. Received: " + tag);
        }
        case  LAYOUT_FILESFRAGMENTFILEROW: {
          if("layout/files_fragment_file_row_0".equals(tag)) {
            return new FilesFragmentFileRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for files_fragment_file_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILES: {
          if("layout/fragment_files_0".equals(tag)) {
            return new FragmentFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_files is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLS: {
          if("layout/fragment_tools_0".equals(tag)) {
            return new FragmentToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPITEMLIST: {
          if("layout/group_item_list_0".equals(tag)) {
            return new GroupItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEMAINVIEW: {
          if("layout/home_page_main_view_0".equals(tag)) {
            return new HomePageMainViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_main_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEUSDIALOUGE: {
          if("layout/rate_us_dialouge_0".equals(tag)) {
            return new RateUsDialougeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_us_dialouge is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEUSWITHEXITDIALOUGE: {
          if("layout/rate_us_with_exit_dialouge_0".equals(tag)) {
            return new RateUsWithExitDialougeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_us_with_exit_dialouge is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMLANGUAGE: {
          if("layout/row_item_language_0".equals(tag)) {
            return new RowItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_language is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, since every local number from 1 to 24
    // has a case that either returns or throws.
    return null;
  }

  /**
   * Multi-view variant of getDataBinder. It returns null for a null or empty array, and for
   * layouts known here it only checks that the first view carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and a null tag there throws even though no binding will be
      // built.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check control reaches the null return below for
      // every layout id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a tag string such as layout/activity_main_0
   * to R.layout.activity_main. It returns 0 for a null tag or for one that is not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The boxed result is checked for null before unboxing, because HashMap.get returns null for
    // an unknown key and unboxing that null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding field id. Only 0 is registered, giving _all;
   * SparseArray.get yields null for any other id, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding one fresh instance of the base adapters library's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first access to sKeys rather than when the outer class
   * loads, so this lookup costs nothing until convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 pairs with BR._all, which is also 0.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built lazily in the same way as InnerBrLookup, on the first getLayoutId call with a non-null
   * tag. Its keys must match, character for character, the literals checked in getDataBinder,
   * since that method validates tags while this table resolves them.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key is the layout name with a layout/ prefix and an _0 suffix. A key missing here
      // makes getLayoutId return 0 for that tag, even though getDataBinder would still accept it.
      sKeys.put("layout/activity_app_update_0", com.dorlavia.camscanner.R.layout.activity_app_update);
      sKeys.put("layout/activity_force_closed_0", com.dorlavia.camscanner.R.layout.activity_force_closed);
      sKeys.put("layout/activity_from_scan_batch_mode_0", com.dorlavia.camscanner.R.layout.activity_from_scan_batch_mode);
      sKeys.put("layout/activity_group_document_0", com.dorlavia.camscanner.R.layout.activity_group_document);
      sKeys.put("layout/activity_idcard_preview_0", com.dorlavia.camscanner.R.layout.activity_idcard_preview);
      sKeys.put("layout/activity_in_app_purchase_0", com.dorlavia.camscanner.R.layout.activity_in_app_purchase);
      sKeys.put("layout/activity_language_0", com.dorlavia.camscanner.R.layout.activity_language);
      sKeys.put("layout/activity_main_0", com.dorlavia.camscanner.R.layout.activity_main);
      sKeys.put("layout/activity_markup_0", com.dorlavia.camscanner.R.layout.activity_markup);
      sKeys.put("layout/activity_pdfviewer_0", com.dorlavia.camscanner.R.layout.activity_pdfviewer);
      sKeys.put("layout/activity_scan_0", com.dorlavia.camscanner.R.layout.activity_scan);
      sKeys.put("layout/activity_single_edit_0", com.dorlavia.camscanner.R.layout.activity_single_edit);
      sKeys.put("layout/activity_single_smart_crop_0", com.dorlavia.camscanner.R.layout.activity_single_smart_crop);
      sKeys.put("layout/activity_splash_0", com.dorlavia.camscanner.R.layout.activity_splash);
      sKeys.put("layout/activity_term_of_use_0", com.dorlavia.camscanner.R.layout.activity_term_of_use);
      sKeys.put("layout/files_fragment_file_row_0", com.dorlavia.camscanner.R.layout.files_fragment_file_row);
      sKeys.put("layout/fragment_files_0", com.dorlavia.camscanner.R.layout.fragment_files);
      sKeys.put("layout/fragment_home_0", com.dorlavia.camscanner.R.layout.fragment_home);
      sKeys.put("layout/fragment_tools_0", com.dorlavia.camscanner.R.layout.fragment_tools);
      sKeys.put("layout/group_item_list_0", com.dorlavia.camscanner.R.layout.group_item_list);
      sKeys.put("layout/home_page_main_view_0", com.dorlavia.camscanner.R.layout.home_page_main_view);
      sKeys.put("layout/rate_us_dialouge_0", com.dorlavia.camscanner.R.layout.rate_us_dialouge);
      sKeys.put("layout/rate_us_with_exit_dialouge_0", com.dorlavia.camscanner.R.layout.rate_us_with_exit_dialouge);
      sKeys.put("layout/row_item_language_0", com.dorlavia.camscanner.R.layout.row_item_language);
    }
  }
}
