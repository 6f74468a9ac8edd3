/*
 * Binds the invoice-application screen's views to fields of an ApplyInvoiceActivity and sends taps
 * on seven of them to its single onViewClicked(View) handler. The constructor finds every view by
 * id in the given root, casts it and writes it into the target. Each clickable view is also kept
 * in a private field of this binding so that unbind can later detach its listener. unbind reverses
 * the constructor: it nulls every target field, clears the seven listeners and drops the target,
 * after which another unbind call fails.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

/**
 * Generic over T so a subclass of ApplyInvoiceActivity can be bound by the same code; the target
 * fields are written directly, so they must be visible from this package.
 */
public class ApplyInvoiceActivity_ViewBinding<T extends ApplyInvoiceActivity> implements Unbinder {
  /**
   * Stays set for the binding's lifetime and is nulled at the end of unbind; a null here means the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * This and the six View fields below hold the clickable views apart from the target's fields, so
   * unbind can still reach each view to remove its listener after the target fields have been
   * nulled.
   */
  private View llChoiceGerenClick;

  private View llChoiceDanweiClick;

  private View llChoiceDianziClick;

  private View llChoicePaperClick;

  private View goodsGoPayClick;

  private View llChoicePutongClick;

  private View llChoiceZhuanyongClick;

  /**
   * Every lookup is required: if an id is missing from source or its view has another class, the
   * Utils call throws an IllegalStateException whose message carries the quoted description. A
   * layout change that drops or retypes any of these ids therefore makes construction fail at once
   * instead of leaving a null field.
   */
  public ApplyInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // Reused for each clickable view, which is found once as a plain View, then cast into the
    // target field and kept for listener registration, so the id is not looked up twice.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_choice_geren, "field 'llChoiceGeren' and method 'onViewClicked'");
    target.llChoiceGeren = Utils.castView(view, R.id.ll_choice_geren, "field 'llChoiceGeren'", LinearLayout.class);
    llChoiceGerenClick = view;
    // DebouncingOnClickListener drops taps that come after one debounced tap until a re-enable
    // step posted to the main thread runs. The flag is shared by all such listeners, so
    // near-simultaneous taps on two of these rows also collapse to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to this same method with the tapped view, so onViewClicked
        // has to tell the rows apart itself, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice_danwei, "field 'llChoiceDanwei' and method 'onViewClicked'");
    target.llChoiceDanwei = Utils.castView(view, R.id.ll_choice_danwei, "field 'llChoiceDanwei'", LinearLayout.class);
    llChoiceDanweiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice_dianzi, "field 'llChoiceDianzi' and method 'onViewClicked'");
    target.llChoiceDianzi = Utils.castView(view, R.id.ll_choice_dianzi, "field 'llChoiceDianzi'", LinearLayout.class);
    llChoiceDianziClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice_paper, "field 'llChoicePaper' and method 'onViewClicked'");
    target.llChoicePaper = Utils.castView(view, R.id.ll_choice_paper, "field 'llChoicePaper'", LinearLayout.class);
    llChoicePaperClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are held only through the target, so unbind just nulls them
    // and needs no extra field here.
    target.electronEmailEdt = Utils.findRequiredViewAsType(source, R.id.electron_email_edt, "field 'electronEmailEdt'", EditText.class);
    target.electronEmailMore = Utils.findRequiredViewAsType(source, R.id.electron_email_more, "field 'electronEmailMore'", EditText.class);
    target.llElectron = Utils.findRequiredViewAsType(source, R.id.ll_electron, "field 'llElectron'", LinearLayout.class);
    target.paperName = Utils.findRequiredViewAsType(source, R.id.paper_name, "field 'paperName'", EditText.class);
    target.paperPhonenumber = Utils.findRequiredViewAsType(source, R.id.paper_phonenumber, "field 'paperPhonenumber'", EditText.class);
    target.paperAddress = Utils.findRequiredViewAsType(source, R.id.paper_address, "field 'paperAddress'", EditText.class);
    target.paperYouzheng = Utils.findRequiredViewAsType(source, R.id.paper_youzheng, "field 'paperYouzheng'", EditText.class);
    target.paperMore = Utils.findRequiredViewAsType(source, R.id.paper_more, "field 'paperMore'", EditText.class);
    target.llPaper = Utils.findRequiredViewAsType(source, R.id.ll_paper, "field 'llPaper'", LinearLayout.class);
    target.uniqueBankNameEdt = Utils.findRequiredViewAsType(source, R.id.unique_bank_name_edt, "field 'uniqueBankNameEdt'", EditText.class);
    target.uniqueBankUserEdt = Utils.findRequiredViewAsType(source, R.id.unique_bank_user_edt, "field 'uniqueBankUserEdt'", EditText.class);
    target.uniqueInitAddressEdt = Utils.findRequiredViewAsType(source, R.id.unique_init_address_edt, "field 'uniqueInitAddressEdt'", EditText.class);
    target.uniqueInitPhoneEdt = Utils.findRequiredViewAsType(source, R.id.unique_init_phone_edt, "field 'uniqueInitPhoneEdt'", EditText.class);
    target.uniquePeopleNameEdt = Utils.findRequiredViewAsType(source, R.id.unique_people_name_edt, "field 'uniquePeopleNameEdt'", EditText.class);
    target.uniquePeoplePhonenumberEdt = Utils.findRequiredViewAsType(source, R.id.unique_people_phonenumber_edt, "field 'uniquePeoplePhonenumberEdt'", EditText.class);
    target.uniqueAddressEdt = Utils.findRequiredViewAsType(source, R.id.unique_address_edt, "field 'uniqueAddressEdt'", EditText.class);
    target.uniqueYouzhengEdt = Utils.findRequiredViewAsType(source, R.id.unique_youzheng_edt, "field 'uniqueYouzhengEdt'", EditText.class);
    target.uniqueMoreEdt = Utils.findRequiredViewAsType(source, R.id.unique_more_edt, "field 'uniqueMoreEdt'", EditText.class);
    target.llUnique = Utils.findRequiredViewAsType(source, R.id.ll_unique, "field 'llUnique'", LinearLayout.class);
    // Same pattern as the option rows: goodsGoPay is one of the seven views whose taps reach
    // onViewClicked, and the same debounce flag covers it.
    view = Utils.findRequiredView(source, R.id.goods_go_pay, "field 'goodsGoPay' and method 'onViewClicked'");
    target.goodsGoPay = Utils.castView(view, R.id.goods_go_pay, "field 'goodsGoPay'", LinearLayout.class);
    goodsGoPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup order has no effect: each call searches source on its own, so these image bindings
    // mixed in among the rows could be regrouped without changing behaviour.
    target.imgChoiceGeren = Utils.findRequiredViewAsType(source, R.id.img_choice_geren, "field 'imgChoiceGeren'", ImageView.class);
    target.imgChoiceDanwei = Utils.findRequiredViewAsType(source, R.id.img_choice_danwei, "field 'imgChoiceDanwei'", ImageView.class);
    target.imgChoicePutong = Utils.findRequiredViewAsType(source, R.id.img_choice_putong, "field 'imgChoicePutong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choice_putong, "field 'llChoicePutong' and method 'onViewClicked'");
    target.llChoicePutong = Utils.castView(view, R.id.ll_choice_putong, "field 'llChoicePutong'", LinearLayout.class);
    llChoicePutongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgChoiceZhuanyong = Utils.findRequiredViewAsType(source, R.id.img_choice_zhuanyong, "field 'imgChoiceZhuanyong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choice_zhuanyong, "field 'llChoiceZhuanyong' and method 'onViewClicked'");
    target.llChoiceZhuanyong = Utils.castView(view, R.id.ll_choice_zhuanyong, "field 'llChoiceZhuanyong'", LinearLayout.class);
    llChoiceZhuanyongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llZengzhi = Utils.findRequiredViewAsType(source, R.id.ll_zengzhi, "field 'llZengzhi'", LinearLayout.class);
    target.imgChoiceDianzi = Utils.findRequiredViewAsType(source, R.id.img_choice_dianzi, "field 'imgChoiceDianzi'", ImageView.class);
    target.imgChoicePaper = Utils.findRequiredViewAsType(source, R.id.img_choice_paper, "field 'imgChoicePaper'", ImageView.class);
    target.llFapiaoType = Utils.findRequiredViewAsType(source, R.id.ll_fapiao_type, "field 'llFapiaoType'", LinearLayout.class);
    target.applyTaitouEdt = Utils.findRequiredViewAsType(source, R.id.apply_taitou_edt, "field 'applyTaitouEdt'", EditText.class);
    target.applyTaitouNashuiren = Utils.findRequiredViewAsType(source, R.id.apply_taitou_nashuiren, "field 'applyTaitouNashuiren'", EditText.class);
    target.tvApplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_apply_price, "field 'tvApplyPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and all the field writes below use one reference.
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing, because the target was nulled
    // by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field ends the activity's references to these views, so the view tree can be
    // collected after unbind even if the activity object stays alive.
    target.titlebar = null;
    target.llChoiceGeren = null;
    target.llChoiceDanwei = null;
    target.llChoiceDianzi = null;
    target.llChoicePaper = null;
    target.electronEmailEdt = null;
    target.electronEmailMore = null;
    target.llElectron = null;
    target.paperName = null;
    target.paperPhonenumber = null;
    target.paperAddress = null;
    target.paperYouzheng = null;
    target.paperMore = null;
    target.llPaper = null;
    target.uniqueBankNameEdt = null;
    target.uniqueBankUserEdt = null;
    target.uniqueInitAddressEdt = null;
    target.uniqueInitPhoneEdt = null;
    target.uniquePeopleNameEdt = null;
    target.uniquePeoplePhonenumberEdt = null;
    target.uniqueAddressEdt = null;
    target.uniqueYouzhengEdt = null;
    target.uniqueMoreEdt = null;
    target.llUnique = null;
    target.goodsGoPay = null;
    target.imgChoiceGeren = null;
    target.imgChoiceDanwei = null;
    target.imgChoicePutong = null;
    target.llChoicePutong = null;
    target.imgChoiceZhuanyong = null;
    target.llChoiceZhuanyong = null;
    target.llZengzhi = null;
    target.imgChoiceDianzi = null;
    target.imgChoicePaper = null;
    target.llFapiaoType = null;
    target.applyTaitouEdt = null;
    target.applyTaitouNashuiren = null;
    target.tvApplyPrice = null;

    // Listener removal comes after the target fields are nulled, which works only because the
    // views were saved in this binding's own fields. Each anonymous listener captures target, so
    // clearing it cuts the reference from view back to activity.
    llChoiceGerenClick.setOnClickListener(null);
    llChoiceGerenClick = null;
    llChoiceDanweiClick.setOnClickListener(null);
    llChoiceDanweiClick = null;
    llChoiceDianziClick.setOnClickListener(null);
    llChoiceDianziClick = null;
    llChoicePaperClick.setOnClickListener(null);
    llChoicePaperClick = null;
    goodsGoPayClick.setOnClickListener(null);
    goodsGoPayClick = null;
    llChoicePutongClick.setOnClickListener(null);
    llChoicePutongClick = null;
    llChoiceZhuanyongClick.setOnClickListener(null);
    llChoiceZhuanyongClick = null;

    // Cleared last so the check at the top makes any later unbind throw.
    this.target = null;
  }
}
