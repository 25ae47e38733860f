/*
 * Shows the packages a user can buy in a two-column grid, with a subject spinner in the header and
 * an exam/course filter dialog opened from the filter icon. The chosen exam and course ids live in
 * SessionManager, where -1 means "all". The spinner positions live in examSelectedPosition and
 * courseSelectedPosition, so the dialog can reopen on the previous choice. When the full list
 * arrives from BuyPackageViewModel, the grid shows it and the subject spinner is rebuilt.
 * Submitting the dialog reads the stored ids to pick the subject choices and the filtered list,
 * while its Cancel button puts every filter back to "all".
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mypackage.adapter.BuyPackageListAdapter;
import com.mypackage.model.BuyPackageModel;
import com.mypackage.viewmodel.BuyPackageViewModel;
import com.packagelist.PackageDescription;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;

import java.util.List;

public class BuyPackageFragment extends ParentFragment<BuyPackageViewModel> {


    RecyclerView testListRecyclerView;
    TextView txt_notest;
    private SessionManager sessionManager;
    private TextView course_name, exam_name;
    private ImageView filer_icon;
    private Spinner subject;
    BuyPackageListAdapter adapter;
    /**
     * Positions in the dialog's exam and course spinners, with -1 meaning nothing chosen yet.
     * Position 0 is the "--All ...--" entry, so position p stands for index p-1 of filterExamList
     * or filterCourseList. They outlive each dialog, so the spinners can be restored on the next
     * opening.
     */
    private int examSelectedPosition, courseSelectedPosition;

    public static Fragment getInstance() {
        return new BuyPackageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.mypackagefragment, container, false);
        testListRecyclerView = (RecyclerView) view.findViewById(R.id.lvTestList);
        subject = (Spinner) view.findViewById(R.id.subject);
        // The filter sits in the layout's header, which is hidden for the product lists.
        view.findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
        sessionManager = SessionManager.getInstance(getContext());
        // Each new view starts unfiltered: both SessionManager ids and both spinner positions go
        // back to -1 before any listener can read them.
        sessionManager.setSelectedExamId(-1);
        sessionManager.setSelectedCourseId(-1);
        examSelectedPosition = -1;
        courseSelectedPosition = -1;
        filer_icon = view.findViewById(R.id.filer_icon);
        filer_icon.setOnClickListener(view1 -> showFilterDialog());
        course_name = view.findViewById(R.id.course_name);
        exam_name = view.findViewById(R.id.exam_name);
        course_name.setText("All Courses");
        exam_name.setText("All Exams");
        testListRecyclerView.setBackgroundColor(getResources().getColor(R.color.buy_package_bg));
        txt_notest = (TextView) view.findViewById(R.id.txt_notest);
        txt_notest.setText("No Package found!");

        viewModel = ViewModelProviders.of(this).get(BuyPackageViewModel.class);
        // On each full-list emission the grid shows the whole list, the exam list is refreshed for
        // the dialog, and the subject spinner is rebuilt for no exam and no course (-1, -1).
        viewModel.getBuyPackageListLiveData().observe(getViewLifecycleOwner(), buyPackageModels -> {
            hideProgressDialog();
            setListData(buyPackageModels);
            viewModel.getFilterExamList();
            setSubjectFilterView(viewModel.getFilterSubjectList(-1, -1));
        });
        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), loading -> {
            if (loading != null && loading) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });
        // Lists emitted here come from the view model's filtering and replace whatever the grid
        // shows.
        viewModel.filterListLiveData.observe(getViewLifecycleOwner(), buyPackageModels -> {
            setListData(buyPackageModels);
        });
        // The fetch runs only when the fragment-scoped view model has no packages yet, so a
        // recreated view reuses data it already loaded.
        if (viewModel.buyPackageListLiveData.getValue() == null
                || viewModel.buyPackageListLiveData.getValue().size() < 1) {
            viewModel.fetchPackageData();
        }
        testListRecyclerView.setHasFixedSize(true);

        // Two cards per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        testListRecyclerView.setLayoutManager(mLayoutManager);


        return view;
    }

    /**
     * A non-empty list gets a new adapter; a null or empty list hides the grid and shows the "No
     * Package found!" text instead. A tapped card opens PackageDescription with the adapter's
     * bundle. It is started through the activity with request code 301, so the result goes to the
     * activity's onActivityResult, not to this fragment.
     */
    private void setListData(List<BuyPackageModel> buyPackageModels) {
        if (buyPackageModels != null && buyPackageModels.size() > 0) {
            txt_notest.setVisibility(View.GONE);
            testListRecyclerView.setVisibility(View.VISIBLE);
            adapter = new BuyPackageListAdapter(buyPackageModels, getActivity(), (bundle, fragmentType) -> {
                Intent intent = new Intent(getActivity(), PackageDescription.class);
                intent.putExtras(bundle);
                getActivity().startActivityForResult(intent, 301);
            });
            testListRecyclerView.setAdapter(adapter);
        } else {
            testListRecyclerView.setVisibility(View.GONE);
            txt_notest.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Entry 0 is "--All Subject--" and entry i is list item i-1, so the array is one longer than
     * the list. For example, subjects [Math, Physics] give ["--All Subject--", "Math", "Physics"],
     * and choosing position 2 filters on Physics' subject id. A null list leaves the spinner as it
     * was.
     */
    private void setSubjectFilterView(List<BuyPackageModel> buyPackageModels) {
        if (buyPackageModels != null) {
            String[] subjectArray = new String[buyPackageModels.size() + 1];
            subjectArray[0] = "--All Subject--";
            int i = 1;
            for (BuyPackageModel subListModel :
                    buyPackageModels) {
                subjectArray[i] = subListModel.getSubjectname();
                i++;
            }
            ArrayAdapter<String> subjectAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, subjectArray);
            subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subject.setAdapter(subjectAdapter);
            subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A real subject narrows the list by the stored exam id plus that subject's
                    // id.
                    if (position != 0) {
                        setListData(viewModel.getFilteredSubjectList(sessionManager.getSelectedExamID(),
                                buyPackageModels.get(position - 1).getSubjectID()));
                    } else {
                        // "All subjects" falls back to the full list when no exam is chosen, or to
                        // the exam/course list otherwise. A Spinner normally reports its initial
                        // position 0 after a new adapter is set, so this branch also runs right
                        // after each rebuild.
                        if (sessionManager.getSelectedExamID() == -1) {
                            setListData(viewModel.buyPackageListLiveData.getValue());
                        } else {
                            setListData(viewModel.getFilterPackageList(sessionManager.getSelectedExamID(), sessionManager.getSelectedCourseId()));
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * When changed is true, the grid goes back to the full list. Otherwise the search string is
     * applied to the full list when no exam is chosen, or to viewModel.filterPackageList when one
     * is. In that case no list is set here; the grid changes only through what filterListLiveData
     * emits.
     */
    public void filterData(String s, boolean changed) {
        if (changed) {
            setListData(viewModel.buyPackageListLiveData.getValue());
        } else {
            if (sessionManager.getSelectedExamID() == -1) {
                viewModel.filterData(s, viewModel.buyPackageListLiveData.getValue());
            } else {
                viewModel.filterData(s, viewModel.filterPackageList);
            }
        }
    }

    private void showFilterDialog() {
        // The dialog is created first so the cancel listener below can be attached before it is
        // shown.
        AlertDialog.Builder myDialog = new AlertDialog.Builder(getActivity());
        AlertDialog myAlertDialog = myDialog.create();
        // Back or an outside tap keeps the filter that was in place when the dialog opened.
        int examIdOnOpen = sessionManager.getSelectedExamID();
        int courseIdOnOpen = sessionManager.getSelectedCourseId();
        int examPositionOnOpen = examSelectedPosition;
        int coursePositionOnOpen = courseSelectedPosition;
        // Android's dismiss() does not fire the cancel listener, so this restore runs only for
        // Back or an outside tap, never for the Submit or Cancel buttons.
        myAlertDialog.setOnCancelListener(dialog -> {
            sessionManager.setSelectedExamId(examIdOnOpen);
            sessionManager.setSelectedCourseId(courseIdOnOpen);
            examSelectedPosition = examPositionOnOpen;
            courseSelectedPosition = coursePositionOnOpen;
        });

        //Layout inflation
        LayoutInflater inflater = getLayoutInflater();
        View currentDialog = inflater.inflate(R.layout.custom_dialog_course_exam_filter, null);

        Spinner course = currentDialog.findViewById(R.id.course_name);
        Spinner exam = currentDialog.findViewById(R.id.exam);
        // The exam list is refreshed before the spinner is built. If filterExamList is still null,
        // no dialog is shown at all.
        viewModel.getFilterExamList();
        if (viewModel.filterExamList != null) {
            String[] examArray = new String[viewModel.filterExamList.size() + 1];
            String[] courseArray = new String[1];
            courseArray[0] = "--All Courses--";
            examArray[0] = "--All Exams--";
            int i = 1;
            for (BuyPackageModel examListModel : viewModel.filterExamList) {
                examArray[i] = examListModel.getExamname();
                i++;
            }
            ArrayAdapter<String> examAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, examArray);
            examAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            exam.setAdapter(examAdapter);
            // Each pick writes the exam id to SessionManager straight away and rebuilds the course
            // spinner for that exam. Nothing is applied to the grid until Submit is pressed.
            exam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // "All exams" clears both the exam id and the course position, and leaves the
                    // course spinner with only its "All" entry.
                    if (position == 0) {
                        courseSelectedPosition = -1;
                        sessionManager.setSelectedExamId(-1);

                        setCourseList(course, -1);

                    } else {
                        // A different exam has its own course list, so the old course position
                        // no longer applies.
                        if (position != examSelectedPosition) {
                            courseSelectedPosition = -1;
                        }
                        sessionManager.setSelectedExamId(viewModel.filterExamList.get(position - 1).getExamId());
                        setCourseList(course, viewModel.filterExamList.get(position - 1).getExamId());
                    }
                    // This is stored after the comparison above, so reselecting the same exam
                    // keeps the course position.
                    examSelectedPosition = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Restoring the old position fires onItemSelected with the same position, so the
            // course position is kept and setCourseList reselects it. For example, exam 2 and
            // course 3 from the last opening come back as exam 2 and course 3.
            if (examSelectedPosition != -1) {
                exam.setSelection(examSelectedPosition, true);
            }

            Button buttonSubmit = (Button) currentDialog.findViewById(R.id.buttonSubmit);
            Button buttonCancel = (Button) currentDialog.findViewById(R.id.buttonCancel);
            Button buttonReset = (Button) currentDialog.findViewById(R.id.buttonReset);


            buttonReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset only moves the exam spinner to "All", which clears the ids through its
                    // listener; the dialog stays open.
                    exam.setSelection(0, true);
                }
            });
            buttonCancel.setOnClickListener(view -> {
                // The Cancel button clears every filter before closing, unlike Back, which
                // restores the filter that was in place on opening.
                setSubjectFilterList(true, -1, -1);
                myAlertDialog.dismiss();
            });
            buttonSubmit.setOnClickListener(view -> {
                // The values passed are spinner positions minus 1, which makes them list indexes,
                // not ids, and -1 for "All". The ids themselves are read from SessionManager.
                setSubjectFilterList(false, exam.getSelectedItemPosition() - 1, course.getSelectedItemPosition() - 1);
                myAlertDialog.dismiss();
            });

            myAlertDialog.setView(currentDialog);
            myAlertDialog.show();
        }
    }

    /**
     * Despite their names, examId and courseId are indexes into filterExamList and
     * filterCourseList, used only for header text. The actual filtering uses the ids the spinner
     * listeners stored in SessionManager.
     */
    private void setSubjectFilterList(boolean cancel, int examId, int courseId) {
        int selectedExamId = sessionManager.getSelectedExamID();
        int selectedCourseId = sessionManager.getSelectedCourseId();

        if (cancel) {
            sessionManager.setSelectedExamId(-1);
            sessionManager.setSelectedCourseId(-1);
            examSelectedPosition = -1;
            courseSelectedPosition = -1;
            course_name.setText("All Courses");
            exam_name.setText("All Exams");
            // The exam id is now -1, so the subject choices and the list go back to all.
            setSubjectFilterView(viewModel.getFilterSubjectList(-1, -1));
            setListData(viewModel.buyPackageListLiveData.getValue());
        } else {
            // With no exam chosen, the course choice is ignored for the headers and the list: both
            // headers read "All" and the full list is shown.
            if (selectedExamId == -1) {
                course_name.setText("All Courses");
                exam_name.setText("All Exams");
                setSubjectFilterView(viewModel.getFilterSubjectList(selectedExamId, selectedCourseId));
                setListData(viewModel.buyPackageListLiveData.getValue());
                return;

            }
            // Example: exam position 2 with course position 0 gives examId 1 and a stored course
            // id of -1, so the headers read "All Courses" and filterExamList[1]'s name.
            if (selectedCourseId == -1) {
                course_name.setText("All Courses");
                exam_name.setText(viewModel.filterExamList.get(examId).getExamname());
                // The return value is not used; setSubjectFilterView below reads
                // viewModel.filterSubjectList instead.
                viewModel.getFilterSubjectList(selectedExamId, selectedCourseId);
            } else {
                course_name.setText(viewModel.filterCourseList.get(courseId).getCoursename());
                exam_name.setText(viewModel.filterExamList.get(examId).getExamname());
                viewModel.getFilterSubjectList(selectedExamId, selectedCourseId);
            }
            setSubjectFilterView(viewModel.filterSubjectList);
            setListData(viewModel.getFilterPackageList(selectedExamId, selectedCourseId));
        }
    }

    /**
     * With examId -1 the spinner holds only "--All Courses--". Otherwise the course list is
     * refreshed for that exam and gets one extra leading entry, so entry i stands for
     * filterCourseList item i-1.
     */
    private void setCourseList(Spinner course, int examId) {
        String[] courseArray = new String[1];
        if (examId != -1) {
            viewModel.getFilterCourseList(examId);
            courseArray = new String[viewModel.filterCourseList.size() + 1];
            courseArray[0] = "--All Courses--";
            int i = 1;
            for (BuyPackageModel courseListModel : viewModel.filterCourseList) {
                courseArray[i] = courseListModel.getCoursename();
                i++;
            }
        } else {
            courseArray[0] = "--All Courses--";
        }
        ArrayAdapter<String> courseAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, courseArray);
        courseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        course.setAdapter(courseAdapter);
        course.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 stores course id -1, meaning all courses of the chosen exam.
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
        // The old course position is restored only when an exam is chosen, because the "All"
        // spinner has only position 0. This selection fires the listener above, which writes the
        // course id again.
        if (courseSelectedPosition != -1 && examId != -1) {
            course.setSelection(courseSelectedPosition, true);
        }
    }
}
