/*
 * RecyclerView adapter that renders the list presenter's studyElements as either header rows or
 * swipeable questionnaire rows. It reads the list live from the presenter, so its size and
 * positions always match. getItemViewType marks headers as 0 and questionnaires as 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Questionnaire
 * rows get the name, a type icon, a bold title when unread, a question count with optional
 * progress, click listeners that call back into the presenter, and an optional start or end date
 * line. One ViewBinderHelper is shared by all rows, so swipe state is tracked per questionnaire
 * id.
 */
package de.solvonix.rate.ui.home.questionnaires;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.text.format.DateUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;
import app.ui.extensions.ViewHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import de.solvonix.rate.R;
import de.solvonix.rate.domain.model.Questionnaire;
import de.solvonix.rate.domain.model.QuestionnaireType;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * The questionnaire adapter for questionnaire [RecyclerView]
 *
 */
public final class QuestionnaireAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Created once in the constructor and passed to every questionnaire holder, so all rows share
   * one record of which swipe layout is open.
   */
  public final ViewBinderHelper viewBinderHelper;
  /**
   * Source of the row data; the adapter keeps no copy of studyElements.
   */
  public final QuestionnaireListPresenter presenter;

  @Override
  public int getItemViewType(int position) {
    // Example: an element with isHeader true maps to 0 and gets the header layout, while any other
    // element maps to 1.
    return !this.presenter.studyElements.get(position).isHeader ? 1 : 0;
  }

  @Override
  public int getItemCount() {
    return this.presenter.studyElements.size();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    if (parent == null) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      throw null;
    } else {
      // Any view type other than 0 gets a questionnaire row, which matches getItemViewType
      // returning only 0 or 1.
      if (viewType == 0) {
        View
            view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.questionnaire_list_header_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026ader_item, parent, false)");
        holder = new HeaderViewHolder(view);
      } else {
        ViewBinderHelper binderHelper = this.viewBinderHelper;
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.questionnaire_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026list_item, parent, false)");
        holder = new QuestionnaireViewHolder(binderHelper, itemView);
      }

      return (RecyclerView.ViewHolder) holder;
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder == null) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      throw null;
    } else {
      TitledItem titledItem;
      Date startDate;
      // Holders whose view type is neither 0 nor 1 are left unbound.
      switch (holder.getItemViewType()) {
        case 0:
          QuestionnaireListPresenter
              headerPresenter = this.presenter;
          titledItem = (TitledItem) holder;
          // Header rows show only the element's text; a null text fails the title check in
          // setTitle.
          titledItem.setTitle(headerPresenter.studyElements.get(position).text);
          break;
        case 1:
          QuestionnaireListPresenter
              listPresenter = this.presenter;
          titledItem = (TitledItemView) holder;
          Questionnaire questionnaire =
              listPresenter.studyElements.get(position).questionnaire;
          // Questionnaire rows require a questionnaire on the element; a null one throws instead
          // of binding.
          if (questionnaire == null) {
            Intrinsics.throwNpe();
            throw null;
          }

          // The id is turned into a string because the swipe helper keys its state by string.
          String id = String.valueOf(questionnaire.getId());
          QuestionnaireViewHolder viewHolder = (QuestionnaireViewHolder) titledItem;
          if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
          }
          // Binding the swipe layout under the questionnaire id lets the helper restore the open
          // or closed state when the holder is recycled to another row. With open-only-one set,
          // opening a row closes any other open row.
          viewHolder.viewBinderHelper.bind(viewHolder.swipeLayout, id);
          viewHolder.viewBinderHelper.setOpenOnlyOne(true);
          titledItem.setTitle(questionnaire.getName());
          // The history button shows only for DAIRY questionnaires, and the delete button shows
          // for every type except WIZARD.
          ViewHelpers.setVisible(viewHolder.historyButton,
              questionnaire.getType() instanceof QuestionnaireType.DAIRY);
          ViewHelpers.setVisible(viewHolder.deleteButton,
              questionnaire.getType() instanceof QuestionnaireType.WIZARD ^ true);
          QuestionnaireType type = questionnaire.getType();
          if (type == null) {
            Intrinsics.checkNotNullParameter(null, "questionnaireType");
            throw null;
          }

          // SURVEY and WIZARD share the survey icon. Any other type keeps whatever image the
          // recycled holder already had.
          if (Intrinsics.areEqual(type, QuestionnaireType.DAIRY.INSTANCE)) {
            viewHolder.typeImage
                .setImageResource(R.drawable.ic_diary);
          } else if (Intrinsics.areEqual(type, QuestionnaireType.SURVEY.INSTANCE)) {
            viewHolder.typeImage
                .setImageResource(R.drawable.ic_survey);
          } else if (Intrinsics.areEqual(type, QuestionnaireType.WIZARD.INSTANCE)) {
            viewHolder.typeImage
                .setImageResource(R.drawable.ic_survey);
          }

          // Unread questionnaires get a bold title. The typeface is set in both branches, so a
          // recycled row never keeps the previous row's style.
          if (questionnaire.isRead()) {
            viewHolder.titleText.setTypeface(null, Typeface.NORMAL);
          } else {
            viewHolder.titleText.setTypeface(null, Typeface.BOLD);
          }

          int questionsCount = questionnaire.getQuestionsCount();
          int lastSeenQuestionIndex = questionnaire.getLastSeenQuestionIndex();
          // Progress text is used only once the user is past the first question. The last seen
          // index is zero-based, so an index of 4 in a 12-question questionnaire passes 12 as the
          // plural quantity and shows question 5. An index of 0 or below falls back to the plain
          // count.
          if (lastSeenQuestionIndex > 0) {
            TextView countText = viewHolder.questionsCountText;
            Intrinsics.checkNotNullExpressionValue(countText, "questionnaireNumberOfQuestions");
            TextView contextView = viewHolder.questionsCountText;
            Intrinsics.checkNotNullExpressionValue(contextView, "questionnaireNumberOfQuestions");
            Context context = contextView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "questionnaireNumberOfQuestions.context");
            countText.setText(
                context.getResources().getQuantityString(
                    R.plurals.questionnaire_questions_count_with_progress,
                    questionsCount, questionsCount, lastSeenQuestionIndex + 1));
          } else {
            TextView countText = viewHolder.questionsCountText;
            Intrinsics.checkNotNullExpressionValue(countText, "questionnaireNumberOfQuestions");
            TextView contextView = viewHolder.questionsCountText;
            Intrinsics.checkNotNullExpressionValue(contextView, "questionnaireNumberOfQuestions");
            Context context = contextView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "questionnaireNumberOfQuestions.context");
            countText.setText(context.getResources()
                .getQuantityString(R.plurals.questionnaire_questions_count, questionsCount,
                    questionsCount));
          }

          // All three listeners are the same class, told apart by the first argument: 0 for the
          // row body, 1 for delete and 2 for history. Each one gets the holder and the presenter.
          viewHolder.foregroundContainer.setOnClickListener(new QuestionnaireActionClickListener(0, viewHolder,
              listPresenter));
          viewHolder.deleteButton.setOnClickListener(new QuestionnaireActionClickListener(1, viewHolder,
              listPresenter));
          viewHolder.historyButton.setOnClickListener(new QuestionnaireActionClickListener(2, viewHolder,
              listPresenter));
          TextView
              dateView = viewHolder.dateText;
          Intrinsics.checkNotNullExpressionValue(dateView, "questionnaireDate");
          // The date line starts hidden on every bind and setDate makes it visible again, so a row
          // with no date to show does not keep a recycled row's date.
          ViewHelpers.setVisible(dateView, false);
          // Dates are stored in seconds
          if (questionnaire.getStartDate() != null) {
            long startSeconds = questionnaire.getStartDate().longValue();
            // Stored values are seconds since the epoch and Date takes milliseconds, so 1,000
            // becomes 1,000,000.
            startDate = new Date(startSeconds * 1000L);
          } else {
            startDate = null;
          }

          Date endDate;
          if (questionnaire.getEndDate() != null) {
            long endSeconds = questionnaire.getEndDate().longValue();
            endDate = new Date(endSeconds * 1000L);
          } else {
            endDate = null;
          }

          if (startDate != null) {
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
            Date now = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(now, "Calendar.getInstance().time");
            // A start date still in the future wins: it is shown with the start template and the
            // method returns, so the end date is not checked.
            if (now.compareTo(startDate) < 0) {
              SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
              String formattedDate = "";
              // If formatting throws, the error is logged and an empty date string is shown.
              try {
                String formatted = dateFormat.format(startDate);
                Intrinsics.checkNotNullExpressionValue(formatted, "df.format(date)");
                formattedDate = formatted;
              } catch (Exception e) {
                Timber.d(e);
              }

              viewHolder.setDate(true, formattedDate);
              return;
            }
          }

          if (endDate != null) {
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
            Date now = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(now, "Calendar.getInstance().time");
            // Show the end date when it is at most ten days away
            if ((int) ((endDate.getTime() - now.getTime()) / DateUtils.DAY_IN_MILLIS + 1L) <= 10) {
              SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
              String formattedDate = "";

              try {
                String formatted = dateFormat.format(endDate);
                Intrinsics.checkNotNullExpressionValue(formatted, "df.format(date)");
                formattedDate = formatted;
              } catch (Exception e) {
                Timber.d(e);
              }

              // Passing false selects the end-date template in setDate.
              viewHolder.setDate(false, formattedDate);
            }
          }
          break;
        default:
          break;
      }

    }
  }

  /**
   * A null presenter fails the Kotlin check and throws; otherwise a fresh ViewBinderHelper is
   * created for this adapter.
   */
  public QuestionnaireAdapter(QuestionnaireListPresenter presenter) {
    super();
    if (presenter == null) {
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      throw null;
    } else {
      this.presenter = presenter;
      this.viewBinderHelper = new ViewBinderHelper();
    }
  }

  /**
   * Holder for header rows; its title is the header text view, found once at construction.
   */
  public static final class HeaderViewHolder extends RecyclerView.ViewHolder
      implements TitledItem {
    public final AppCompatTextView headerText;

    @Override
    public void setTitle(String title) {
      if (title == null) {
        Intrinsics.checkNotNullParameter(title, "title");
        throw null;
      } else {
        TextView textView = this.headerText;
        Intrinsics.checkNotNullExpressionValue(textView, "headerText");
        textView.setText(title);
      }
    }

    public HeaderViewHolder(View view) {
      super(view);
      if (view == null) {
        Intrinsics.checkNotNullParameter(view, "view");
        throw null;
      } else {
        // The header layout must contain the header_tv view; if it is missing, the field stays
        // null and setTitle fails its check.
        this.headerText = (AppCompatTextView) view.findViewById(ViewIds.header_tv);
      }
    }
  }

  /**
   * Holder for questionnaire rows. It looks up every child view once and keeps the shared
   * ViewBinderHelper so the adapter can bind its swipe layout.
   */
  public static final class QuestionnaireViewHolder extends RecyclerView.ViewHolder
      implements TitledItemView {
    public final ViewBinderHelper viewBinderHelper;
    public final SwipeRevealLayout swipeLayout;
    public final ConstraintLayout foregroundContainer;
    public final AppCompatImageView typeImage;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView questionsCountText;
    public final TextView historyButton;
    public final TextView deleteButton;

    @Override
    public void setTitle(String title) {
      if (title == null) {
        Intrinsics.checkNotNullParameter(title, "title");
        throw null;
      } else {
        TextView textView = this.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "questionnaireTitle");
        textView.setText(title);
      }
    }

    /**
     * Shows the date line and fills it from one of two string templates, each formatted with the
     * date string as its only argument. isStart true uses the start-date-after-current template,
     * and false uses the end-date-is-close template. A null date throws before the view changes.
     */
    public void setDate(boolean isStart, String date) {
      if (date == null) {
        Intrinsics.checkNotNullParameter(date, "date");
        throw null;
      } else {
        TextView dateView = this.dateText;
        Intrinsics.checkNotNullExpressionValue(dateView, "questionnaireDate");
        dateView.setVisibility(View.VISIBLE);
        String format;
        if (isStart) {
          TextView targetView = this.dateText;
          Intrinsics.checkNotNullExpressionValue(targetView, "questionnaireDate");
          TextView contextView = this.dateText;
          Intrinsics.checkNotNullExpressionValue(contextView, "questionnaireDate");
          Context context = contextView.getContext();
          Intrinsics.checkNotNullExpressionValue(context, "questionnaireDate.context");
          String template = context.getResources().getString(R.string.questionnaire_start_date_after_current);
          Intrinsics.checkNotNullExpressionValue(template, "questionnaireDate.contex\u2026start_date_after_current)");
          Object[] args = new Object[]{date};
          format = String.format(template, Arrays.copyOf(args, args.length));
          Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
          targetView.setText(format);
        } else {
          TextView targetView = this.dateText;
          Intrinsics.checkNotNullExpressionValue(targetView, "questionnaireDate");
          TextView contextView = this.dateText;
          Intrinsics.checkNotNullExpressionValue(contextView, "questionnaireDate");
          Context context = contextView.getContext();
          Intrinsics.checkNotNullExpressionValue(context, "questionnaireDate.context");
          String template = context.getResources().getString(R.string.questionnaire_end_date_is_close);
          Intrinsics.checkNotNullExpressionValue(template, "questionnaireDate.contex\u2026nnaire_end_date_is_close)");
          Object[] args = new Object[]{date};
          format = String.format(template, Arrays.copyOf(args, args.length));
          Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
          targetView.setText(format);
        }

      }
    }

    /**
     * Both arguments must be non-null. The view is expected to be inflated from the questionnaire
     * list item layout, whose child ids the lookups below use.
     */
    public QuestionnaireViewHolder(ViewBinderHelper viewBinderHelper, View view) {
      super(view);
      if (viewBinderHelper == null) {
        Intrinsics.checkNotNullParameter(viewBinderHelper, "viewBinderHelper");
        throw null;
      } else if (view == null) {
        Intrinsics.checkNotNullParameter(view, "view");
        throw null;
      } else {
        this.viewBinderHelper = viewBinderHelper;
        this.swipeLayout = (SwipeRevealLayout) view.findViewById(ViewIds.swipeLayout_sl);
        this.foregroundContainer = (ConstraintLayout) view.findViewById(ViewIds.foreground_container_fl);
        this.typeImage = (AppCompatImageView) view.findViewById(ViewIds.type_img);
        this.titleText = (TextView) view.findViewById(ViewIds.title_tv);
        this.dateText = (TextView) view.findViewById(ViewIds.expiration_date_tv);
        this.questionsCountText = (TextView) view.findViewById(ViewIds.number_of_questions_tv);
        this.historyButton = (TextView) view.findViewById(ViewIds.history_tv);
        this.deleteButton = (TextView) view.findViewById(ViewIds.delete_tv);
      }
    }
  }
}
