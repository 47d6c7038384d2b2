/*
 * Activity that serves as the view of AnswersHistoryPresenter. It gets the presenter from Koin
 * with the questionnaire id and builds the list from an adapter over that presenter. Loading shows
 * a progress bar. When loading ends, the list is redrawn and then either the empty layout appears
 * or the presenter is asked for locations. showLocations(ArrayList) turns those locations into
 * markers on an osmdroid map. Errors are logged and shown as the empty state.
 */
package de.solvonix.rate.ui.history;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PresenterActivity;
import app.history.AnswersAdapter;
import app.history.AnswersHistoryPresenter;
import app.history.AnswersHistoryView;
import app.history.OpenQuestionnaireClickListener;

import de.solvonix.rate.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.parameter.DefinitionParametersKt;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import timber.log.Timber;

/**
 * The answers the server holds for one questionnaire (extras "questionnaire_id" and
 * "questionnaireName"), newest first, with their locations on a map and a button that opens the
 * questionnaire for a new answer.
 */
public final class AnswersHistoryActivity extends PresenterActivity<AnswersHistoryPresenter> implements AnswersHistoryView {

    /**
     * Created on the first getPresenter call and then kept for the life of the activity.
     */
    private AnswersHistoryPresenter presenter;

    private AnswersAdapter adapter;

    /**
     * A static accessor for code that holds only the activity; it goes through getPresenter, so it
     * also creates the presenter when none exists yet.
     */
    public static AnswersHistoryPresenter presenterOf(AnswersHistoryActivity activity) {
        return activity.getPresenter();
    }

    @Override
    public AnswersHistoryPresenter getPresenter() {
        if (presenter == null) {
            // A missing extra gives -1, and that value is still passed to the presenter as its
            // questionnaire id.
            int questionnaireId = getIntent().getIntExtra("questionnaire_id", -1);
            // Looked up in Koin's root scope with the id as its definition parameter, supplied
            // inside a lambda.
            presenter = ComponentCallbackExtKt.getKoin(this).getRootScope().get(
                    Reflection.getOrCreateKotlinClass(AnswersHistoryPresenter.class), null,
                    () -> DefinitionParametersKt.parametersOf(questionnaireId));
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // osmdroid reads its settings (user agent, tile cache) before a map is made.
        Configuration.getInstance().load(getApplicationContext(), PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
        setContentView(R.layout.answers_history_activity);
        ((TextView) findViewById(R.id.questionnaireName_tv)).setText(getIntent().getStringExtra("questionnaireName"));
        // The adapter receives the presenter here, so getPresenter must already work at this point
        // in onCreate.
        adapter = new AnswersAdapter(getPresenter());
        RecyclerView list = findViewById(R.id.historyList_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.addExperience_btn).setOnClickListener(new OpenQuestionnaireClickListener(this));
    }

    @Override
    public void showLoading() {
        // The empty layout is hidden first, so it does not stay visible under the spinner when
        // data loads again.
        findViewById(R.id.emptyHistory_ll).setVisibility(View.GONE);
        findViewById(R.id.loading_pb).setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoadingFinished(boolean empty) {
        findViewById(R.id.loading_pb).setVisibility(View.GONE);
        // All rows are redrawn before the empty check, so an empty result also clears rows shown
        // earlier.
        adapter.notifyDataSetChanged();
        if (empty) {
            showEmptyState();
        } else {
            // Locations are requested only for a non-empty result; until showLocations finds a
            // valid location, the map's visibility is left as it is.
            getPresenter().showLocations();
        }
    }

    @Override
    public void showEmptyState() {
        findViewById(R.id.emptyHistory_ll).setVisibility(View.VISIBLE);
    }

    /**
     * The count is passed twice, once to choose the plural form and once as the format argument,
     * so a count of 1 gives the singular text filled with 1.
     */
    @Override
    public void showAnswerCount(int count) {
        ((TextView) findViewById(R.id.questionnaireAnswersNr_tv))
                .setText(getResources().getQuantityString(R.plurals.history_answers_count, count, count));
    }

    /**
     * A marker per location "latitude;longitude" (as the location picker writes it); the map shows
     * once there is one.
     */
    @Override
    public void showLocations(ArrayList<String> locationArrayList) {
        MapView map = findViewById(R.id.historyMap_mv);
        // Existing markers are removed first, so a repeated call does not stack duplicate markers.
        map.getOverlays().clear();
        GeoPoint first = null;
        for (String location : locationArrayList) {
            // For "52.5;13.4" this gives latitude 52.5 and longitude 13.4.
            String[] latLon = location.split(";");
            // A string without ';' throws ArrayIndexOutOfBoundsException and a non-numeric part
            // throws NumberFormatException; both are RuntimeExceptions, so that location is logged
            // and skipped and the loop continues.
            try {
                GeoPoint point = new GeoPoint(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]));
                Marker marker = new Marker(map);
                marker.setPosition(point);
                map.getOverlays().add(marker);
                // Only the first valid location sets the centre; later ones just add markers.
                if (first == null) {
                    first = point;
                }
            } catch (RuntimeException e) {
                Timber.d(e);
            }
        }
        // With no valid location, the zoom, the centre and the map's visibility stay unchanged.
        if (first != null) {
            // Zoom level 12 is fixed, however far apart the markers are.
            map.getController().setZoom(12.0);
            map.getController().setCenter(first);
            map.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openQuestionnaire(int questionnaireId) {
        // The target activity is named by a string, so renaming that class is not caught at
        // compile time; the id goes under the same extra key this activity reads.
        startActivity(new Intent().setClassName(this, "de.solvonix.rate.ui.questions.QuestionnaireActivity")
                .putExtra("questionnaire_id", questionnaireId));
    }

    @Override
    public void onError(Throwable throwable) {
        // Any error ends with the empty layout shown, whatever the list holds at that moment.
        Timber.e(throwable);
        showEmptyState();
    }
}
