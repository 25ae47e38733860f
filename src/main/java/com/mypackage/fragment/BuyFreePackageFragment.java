/*
 * Shows packages from the view model in a two-column grid that can be narrowed by a text search,
 * an exam/course filter dialog and a subject spinner. The chosen exam and course ids live in
 * SessionManager, with -1 meaning all, while the dialog's spinner positions are kept in fields so
 * it can reopen on the last choice. Each new full list reaches the LiveData observer in
 * onCreateView, which fills the grid and rebuilds the subject choices. Search results arrive
 * separately through filterListLiveData. In the dialog, the spinner callbacks store ids as the
 * user picks; Submit or Cancel then applies them through setSubjectFilterList, and a back press or
 * outside tap restores the ids held when the dialog opened.
 */
package com.mypackage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mypackage.adapter.BuyPackageListAdapter;
import com.mypackage.model.BuyPackageModel;
import com.mypackage.viewmodel.BuyFreePackageViewModel;
import com.packagelist.PackageDescription;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;

import java.util.List;

public class BuyFreePackageFragment extends ParentFragment<BuyFreePackageViewModel> {
    RecyclerView testListRecyclerView;
    TextView txt_notest;
    private TextView course_name, exam_name;
    private ImageView filer_icon;
    BuyPackageListAdapter adapter;
    private Spinner subject;

    private SessionManager sessionManager;
    /**
     * Index picked in the dialog's exam spinner, where 0 is the "All" entry and -1 means nothing
     * picked yet. It is reapplied when the dialog reopens and compared with new picks to decide
     * whether the course choice survives.
     */
    private int examSelectedPosition;
    /**
     * Index picked in the dialog's course spinner. It is set back to -1 whenever a different exam
     * is chosen, because that exam has its own course list.
     */
    private int courseSelectedPosition;


    /**
     * Returns a fresh instance with no arguments; all state is set up in onCreateView.
     */
    public static Fragment getInstance() {
        return new BuyFreePackageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.mypackagefragment, container, false);
        testListRecyclerView = view.findViewById(R.id.lvTestList);

        view.findViewById(R.id.header_layout).setVisibility(View.VISIBLE);

        subject = view.findViewById(R.id.subject);

        sessionManager = SessionManager.getInstance(getContext());
        // Each new view starts unfiltered, so a filter stored during an earlier view is not
        // applied to the new list. The position fields below are reset to match.
        sessionManager.setSelectedExamId(-1);
        sessionManager.setSelectedCourseId(-1);

        examSelectedPosition = -1;
        courseSelectedPosition = -1;

        filer_icon = view.findViewById(R.id.filer_icon);
        filer_icon.setOnClickListener(v -> {
            showFilterDialog();
        });

        course_name = view.findViewById(R.id.course_name);
        exam_name = view.findViewById(R.id.exam_name);
        course_name.setText("All Courses");
        exam_name.setText("All Exams");

        testListRecyclerView.setBackgroundColor(getResources().getColor(R.color.buy_package_bg));
        txt_notest = view.findViewById(R.id.txt_notest);
        txt_notest.setText("No Package found!");

        // The view model is scoped to this fragment, so its list outlives a recreated view, and
        // the check further down can skip a refetch.
        viewModel = ViewModelProviders.of(this).get(BuyFreePackageViewModel.class);

        // Each new full list fills the grid, refreshes the exam list and rebuilds the subject
        // spinner for all exams and courses. The loader is hidden here as well as by the
        // shouldShowLoader observer.
        viewModel.getBuyPackageListLiveData().observe(getViewLifecycleOwner(), buyPackageModels -> {
            hideProgressDialog();
            setListData(buyPackageModels);

            viewModel.getFilterExamList();

            setSubjectFilterView(viewModel.getFilterSubjectList(-1, -1));

        });

        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null && aBoolean) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });

        // Search results replace the grid's content without touching the full list LiveData, so
        // the full list can still be restored from it later.
        viewModel.filterListLiveData.observe(getViewLifecycleOwner(), buyPackageModels -> {
            setListData(buyPackageModels);
        });

        // Fetches only when nothing is cached; a cached empty list also triggers a fetch.
        if (viewModel.buyPackageListLiveData.getValue() == null
                || viewModel.buyPackageListLiveData.getValue().size() < 1) {
            viewModel.fetchPackageData();
        }

        testListRecyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        testListRecyclerView.setLayoutManager(gridLayoutManager);

        return view;
    }

    /**
     * Builds a new adapter on every call instead of updating the old one. A null or empty list
     * hides the grid and shows the "No Package found!" text. A tapped item opens
     * PackageDescription through the host activity's startActivityForResult with request code 300,
     * so the result goes to the activity, not this fragment.
     */
    private void setListData(List<BuyPackageModel> models) {
        if (models != null && models.size() > 0) {
            txt_notest.setVisibility(View.GONE);
            testListRecyclerView.setVisibility(View.VISIBLE);

            adapter = new BuyPackageListAdapter(models, getActivity(), (bundle, packageType) -> {
                Intent intent = new Intent(getActivity(), PackageDescription.class);
                intent.putExtras(bundle);
                getActivity().startActivityForResult(intent, 300);
            });
            testListRecyclerView.setAdapter(adapter);
        } else {
            testListRecyclerView.setVisibility(View.GONE);
            txt_notest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subject entry 0 means all subjects, and entry i maps to models.get(i - 1); for example, 3
     * subjects give 4 entries. A null list leaves the spinner as it was.
     */
    private void setSubjectFilterView(List<BuyPackageModel> models) {
        if (models != null) {
            String item[] = new String[models.size() + 1];
            item[0] = "--All Subject--";

            int i = 1;
            for (BuyPackageModel textSeries : models) {
                item[i] = textSeries.getSubjectname();
                i++;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_item, item);

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subject.setAdapter(adapter);

            subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // "All subjects" shows the full list when no exam is stored, and otherwise the
                    // list filtered by the stored exam and course ids.
                    if (position == 0) {
                        if (sessionManager.getSelectedExamID() == -1) {
                            setListData(viewModel.buyPackageListLiveData.getValue());
                        } else {
                            setListData(viewModel.getFilterPackageList(sessionManager.getSelectedExamID(), sessionManager.getSelectedCourseId()));
                        }
                    } else {
                        // A specific subject filters by the stored exam id and that subject's id;
                        // the stored course id plays no part here.
                        setListData(viewModel.getFilteredSubjectList(sessionManager.getSelectedExamID(), models.get(position - 1).getSubjectID()));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Entry point for the search. A true value restores the full list straight away. Otherwise the
     * search runs over the full list when no exam is stored, or over the view model's
     * exam-filtered list when one is. Its result comes back through the filterListLiveData
     * observer.
     */
    public void filterData(String searchView, boolean value) {
        if (value) {
            setListData(viewModel.buyPackageListLiveData.getValue());
        } else {
            if (sessionManager.getSelectedExamID() == -1) {
                viewModel.filterData(searchView, viewModel.buyPackageListLiveData.getValue());
            } else {
                viewModel.filterData(searchView, viewModel.filterPackageList);
            }
        }
    }

    private void showFilterDialog() {
        // A new dialog is built on every tap. If the view model's exam list is null after the
        // refresh below, nothing is shown.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // Back or an outside tap keeps the filter that was in place when the dialog opened.
        int examIdOnOpen = sessionManager.getSelectedExamID();
        int courseIdOnOpen = sessionManager.getSelectedCourseId();
        int examPositionOnOpen = examSelectedPosition;
        int coursePositionOnOpen = courseSelectedPosition;
        alertDialog.setOnCancelListener(d -> {
            sessionManager.setSelectedExamId(examIdOnOpen);
            sessionManager.setSelectedCourseId(courseIdOnOpen);
            examSelectedPosition = examPositionOnOpen;
            courseSelectedPosition = coursePositionOnOpen;
        });
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.custom_dialog_course_exam_filter, null);

        Spinner course_name = convertView.findViewById(R.id.course_name);
        Spinner exam = convertView.findViewById(R.id.exam);

        // Refreshes viewModel.filterExamList, which the exam entries below and the later index
        // lookups read.
        viewModel.getFilterExamList();

        if (viewModel.filterExamList != null) {
            String examlist[] = new String[viewModel.filterExamList.size() + 1];
            String courseNames[] = new String[1];
            courseNames[0] = "--All Courses--";
            examlist[0] = "--All Exams--";

            int i = 1;
            for (BuyPackageModel model : viewModel.filterExamList) {
                examlist[i] = model.getExamname();
                i++;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_item, examlist);

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            exam.setAdapter(adapter);

            exam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        courseSelectedPosition = -1;
                        sessionManager.setSelectedExamId(-1);
                        setCourseList(course_name, -1);
                    } else {
                        // A different exam has its own course list, so the remembered course is dropped.
                        if (position != examSelectedPosition) {
                            courseSelectedPosition = -1;
                        }
                        // The spinner position minus one indexes filterExamList, because entry 0
                        // is "--All Exams--".
                        sessionManager.setSelectedExamId(viewModel.filterExamList.get(position - 1).getExamId());
                        setCourseList(course_name, viewModel.filterExamList.get(position - 1).getExamId());
                    }
                    // Recorded after the course list is rebuilt, so picking the same exam again
                    // keeps the course choice, and the dialog reopens on this exam.
                    examSelectedPosition = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Restoring the exam also fires the listener above. That rebuilds the course spinner
            // and reapplies the remembered course position.
            if (examSelectedPosition != -1) {
                exam.setSelection(examSelectedPosition, true);
            }

            Button buttonSubmit = convertView.findViewById(R.id.buttonSubmit);
            Button buttonCancel = convertView.findViewById(R.id.buttonCancel);
            // The free list has no Reset, so the dialog's Reset button is hidden.
            convertView.findViewById(R.id.buttonReset).setVisibility(View.GONE);

            // Cancel clears every filter, unlike a back press or outside tap. Calling dismiss does
            // not run the cancel listener, so the restore above does not undo this reset.
            buttonCancel.setOnClickListener(v -> {
                setSubjectFilterList(true, -1, -1);
                alertDialog.dismiss();
            });

            buttonSubmit.setOnClickListener(view -> {
                // Positions become list indexes: for example, exam position 2 becomes
                // filterExamList index 1, and an "All" entry becomes -1. These are used only to
                // look up header names; the ids come from SessionManager.
                setSubjectFilterList(false, exam.getSelectedItemPosition() - 1,
                        course_name.getSelectedItemPosition() - 1);
                alertDialog.dismiss();
            });

            alertDialog.setView(convertView);
            alertDialog.show();
        }
    }

    private void setSubjectFilterList(boolean isClear, int exam, int course) {

        // The ids were already stored by the spinner callbacks as the user picked, so they, not
        // the passed indexes, decide the filtering.
        int examId = sessionManager.getSelectedExamID();
        int courseId = sessionManager.getSelectedCourseId();

        if (isClear) {
            sessionManager.setSelectedExamId(-1);
            sessionManager.setSelectedCourseId(-1);
            examSelectedPosition = -1;
            courseSelectedPosition = -1;

            course_name.setText("All Courses");
            exam_name.setText("All Exams");
            // Stored ids are already -1 here, so the subject choices and the list go back to all.
            setSubjectFilterView(viewModel.getFilterSubjectList(-1, -1));
            setListData(viewModel.buyPackageListLiveData.getValue());
        } else {
            // With no exam chosen, any course choice is ignored for the header and the list, and
            // the full list is shown.
            if (examId == -1) {
                course_name.setText("All Courses");
                exam_name.setText("All Exams");
                setSubjectFilterView(viewModel.getFilterSubjectList(examId, courseId));
                setListData(viewModel.buyPackageListLiveData.getValue());
                return;
            } else if (courseId == -1 && examId != -1) {
                course_name.setText("All Courses");
                exam_name.setText(viewModel.filterExamList.get(exam).getExamname());
                viewModel.getFilterSubjectList(examId, courseId);
            } else {
                // Both chosen: the course index points into the filterCourseList that was last
                // filled for the selected exam.
                course_name.setText(viewModel.filterCourseList.get(course).getCoursename());
                exam_name.setText(viewModel.filterExamList.get(exam).getExamname());
                viewModel.getFilterSubjectList(examId, courseId);
            }

            // Reads the list refilled by the getFilterSubjectList call in whichever branch ran,
            // rather than a return value.
            setSubjectFilterView(viewModel.filterSubjectList);
            setListData(viewModel.getFilterPackageList(examId, courseId));
        }
    }

    /**
     * Rebuilds the dialog's course spinner for an exam id; -1 gives only the "--All Courses--"
     * entry. The parameter hides the header TextView field of the same name.
     */
    private void setCourseList(Spinner course_name, int exam) {
        String courseNames[] = new String[1];
        if (exam != -1) {
            // Refills viewModel.filterCourseList for this exam. The entries below and the
            // listener's index lookups depend on it.
            viewModel.getFilterCourseList(exam);
            courseNames = new String[viewModel.filterCourseList.size() + 1];
            courseNames[0] = "--All Courses--";

            int i = 1;
            for (BuyPackageModel model : viewModel.filterCourseList) {
                courseNames[i] = model.getCoursename();
                i++;
            }
        } else {
            courseNames[0] = "--All Courses--";
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, courseNames);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        course_name.setAdapter(adapter);

        course_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 stores -1 (all courses); otherwise position minus one indexes
                // filterCourseList.
                if (position == 0) {
                    sessionManager.setSelectedCourseId(-1);
                } else {
                    sessionManager.setSelectedCourseId(viewModel.filterCourseList.get(position - 1).getCourseId());
                }

                courseSelectedPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The course choice is restored only when an exam is chosen. Because a change of exam
        // resets the position to -1, this applies only when the dialog reopens on the same exam.
        if (courseSelectedPosition != -1 && exam != -1) {
            course_name.setSelection(courseSelectedPosition, true);
        }
    }
}
