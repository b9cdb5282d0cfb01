/*
 * Shows a user's course bag either as a list with one course per row or as a grid with three
 * courses per row. The mode comes from a BAGFLAG value read through SPUtils on every count and
 * view-type query. getItemViewType returns 1 or 3, onCreateViewHolder inflates the matching
 * layout, and ViewHolder looks up only that layout's views. onBindViewHolder stores each course's
 * uuid as the plain tag of its open target and delete button, plus the list index under a keyed
 * tag. Every click goes to the adapter's own onClick, which forwards it to an OnCourseClickListen.
 * The isDelete flag decides whether a tap opens or deletes.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.tiziread.Bean.SchoolBagReadListItemBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class Recycler_schoolbag_Adapter extends RecyclerView.Adapter<Recycler_schoolbag_Adapter.ViewHolder> implements View.OnClickListener {

    Context context;
    /**
     * Edit-mode flag. When true, delete buttons are shown and taps on items are ignored; when
     * false, the reverse holds.
     */
    boolean isDelete = false;
    /**
     * The constructor replaces this empty list with the caller's list reference itself, not a
     * copy.
     */
    List<SchoolBagReadListItemBean.DataBean.CoursesBean> listBeans =new ArrayList<>();

    @Override
    public void onClick(View view) {
        // The plain tag holds the course uuid, or an empty string for a grid slot with no course,
        // which turns the click into a no-op. The cast expects every view wired here to carry a
        // String plain tag.
        String cook = (String) view.getTag();
        if (null == onCourseClickListen||"".equals(cook)) {
            return;
        }

        // Open targets and delete buttons share this one listener and are told apart by view id.
        switch (view.getId()) {

            case R.id.content:
            case R.id.linear_book1:
            case R.id.linear_book2:
            case R.id.linear_book3:
                if(!isDelete){//如果不是编辑模式,则跳转到播放列表
                    onCourseClickListen.onItem(cook);
                }
                break;
            case R.id.delete:
            case R.id.shanchu1:
            case R.id.shanchu2:
            case R.id.shanchu3:
                if(isDelete){//编辑模式下删除
                    // The index comes from the keyed tag stored under the clicked view's own id.
                    // For example, the third slot of grid row 2 carries index 2*3+2 = 8.
                    onCourseClickListen.onDelete(cook,(Integer)view.getTag(view.getId()));
                }
                break;
        }
    }
    public void setOnCourseClickListen(OnCourseClickListen onCourseClickListen) {
        this.onCourseClickListen = onCourseClickListen;
    }

    /**
     * Stays null until setOnCourseClickListen is called; while it is null, onClick returns early.
     */
    private OnCourseClickListen onCourseClickListen;

    /**
     * Callback that receives a course uuid: onItem opens the course, and onDelete also gets the
     * course's index in the backing list.
     */
    public interface OnCourseClickListen{
        void onItem(String cook);
        void onDelete(String cook,int i);
    }

    public Recycler_schoolbag_Adapter(Context context, List<SchoolBagReadListItemBean.DataBean.CoursesBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        if(i==1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_school_bag, viewGroup, false);
        }else{
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_school_bag3, viewGroup, false);
        }
            return new ViewHolder(view, i);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Rows are recycled, so every bind rewrites each visibility, text, tag and listener,
        // whatever it held before.
        if(getItemViewType(position)==1) {
            SchoolBagReadListItemBean.DataBean.CoursesBean coursesBean = listBeans.get(position);
            GlideUtils.load(context,"https://media.example/"+coursesBean.getImage_rul(),viewHolder.img_book,15);
            viewHolder.bookname.setText(coursesBean.getCourse_name());
            viewHolder.bookdesc.setText(coursesBean.getContent());
            if (isDelete) {
                viewHolder.delete.setVisibility(View.VISIBLE);
                viewHolder.play.setVisibility(View.GONE);
            } else {
                viewHolder.delete.setVisibility(View.GONE);
                viewHolder.play.setVisibility(View.VISIBLE);
            }

            // The separator line is hidden only under the last course.
            if (position == listBeans.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
            // The progress text is a fixed prefix followed by the course's ratio value.
            viewHolder.time.setText("播至"+coursesBean.getRatio());

            viewHolder.content.setTag(coursesBean.getCourse_uuid());
            viewHolder.content.setOnClickListener(this);

            viewHolder.delete.setTag(coursesBean.getCourse_uuid());
            // The keyed tag under R.id.delete carries the position, which onClick reads back with
            // view.getTag(view.getId()).
            viewHolder.delete.setTag(R.id.delete,position);
            viewHolder.delete.setOnClickListener(this);
        }else{
            // Grid row p holds courses p*3, p*3+1 and p*3+2. The first always exists because
            // getItemCount rounds up: 7 courses give 3 rows, and row 2 starts at index 6.
            SchoolBagReadListItemBean.DataBean.CoursesBean coursesBean1 = listBeans.get(position*3);
            GlideUtils.load(context,"https://media.example/"+coursesBean1.getImage_rul(),viewHolder.img_book1,15);
            viewHolder.bookname1.setText(coursesBean1.getCourse_name());
            if (isDelete) {
                viewHolder.shanchu1.setVisibility(View.VISIBLE);
            } else {
                viewHolder.shanchu1.setVisibility(View.GONE);
            }
            viewHolder.booktime1.setText("播至"+coursesBean1.getRatio());
            viewHolder.linear_book1.setTag(coursesBean1.getCourse_uuid());
            viewHolder.linear_book1.setOnClickListener(this);
            viewHolder.shanchu1.setTag(coursesBean1.getCourse_uuid());
            viewHolder.shanchu1.setTag(R.id.shanchu1,position*3);
            viewHolder.shanchu1.setOnClickListener(this);

            // The second slot is filled only if its index is inside the list. With 7 courses, row
            // 2 would need index 7, which is out of range, so the else branch hides slots two and
            // three.
            if (position*3+1 < listBeans.size()) {
                viewHolder.linear_book2.setVisibility(View.VISIBLE);
                SchoolBagReadListItemBean.DataBean.CoursesBean coursesBean2 = listBeans.get(position*3+1);
                GlideUtils.load(context,"https://media.example/"+coursesBean2.getImage_rul(),viewHolder.img_book2,15);
                viewHolder.bookname2.setText(coursesBean2.getCourse_name());
                if (isDelete) {
                    viewHolder.shanchu2.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.shanchu2.setVisibility(View.GONE);
                }
                viewHolder.booktime2.setText("播至"+coursesBean2.getRatio());
                viewHolder.linear_book2.setTag(coursesBean2.getCourse_uuid());
                viewHolder.linear_book2.setOnClickListener(this);
                viewHolder.shanchu2.setTag(coursesBean2.getCourse_uuid());
                viewHolder.shanchu2.setTag(R.id.shanchu2,position*3+1);
                viewHolder.shanchu2.setOnClickListener(this);

                // With 8 courses, row 2 shows indices 6 and 7 and hides this third slot, since 8
                // is not less than 8.
                if (position*3+2 < listBeans.size()) {
                    viewHolder.img_book3.setVisibility(View.VISIBLE);
                    viewHolder.img_booklisten3.setVisibility(View.VISIBLE);
                    viewHolder.bookcontent3.setVisibility(View.VISIBLE);
                    SchoolBagReadListItemBean.DataBean.CoursesBean coursesBean3 = listBeans.get(position*3+2);
                    GlideUtils.load(context,"https://media.example/"+coursesBean3.getImage_rul(),viewHolder.img_book3,15);
                    viewHolder.bookname3.setText(coursesBean3.getCourse_name());
                    if (isDelete) {
                        viewHolder.shanchu3.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.shanchu3.setVisibility(View.GONE);
                    }
                    viewHolder.booktime3.setText("播至"+coursesBean3.getRatio());
                    viewHolder.linear_book3.setTag(coursesBean3.getCourse_uuid());
                    viewHolder.linear_book3.setOnClickListener(this);
                    viewHolder.shanchu3.setTag(coursesBean3.getCourse_uuid());
                    viewHolder.shanchu3.setTag(R.id.shanchu3,position*3+2);
                    viewHolder.shanchu3.setOnClickListener(this);
                }else{
                    // Empty slots get an empty plain tag, so onClick drops taps on them before it
                    // reads the keyed index.
                    viewHolder.img_book3.setVisibility(View.GONE);
                    viewHolder.img_booklisten3.setVisibility(View.GONE);
                    viewHolder.bookcontent3.setVisibility(View.GONE);
                    viewHolder.shanchu3.setVisibility(View.GONE);
                    viewHolder.linear_book3.setTag("");
                    viewHolder.linear_book3.setOnClickListener(this);
                    viewHolder.shanchu3.setTag("");
                    viewHolder.shanchu3.setTag(R.id.shanchu3,position*3+2);
                    viewHolder.shanchu3.setOnClickListener(this);
                }
            }else{
                // With no second course, slot two's container and every part of slot three are
                // hidden, and their plain tags are emptied as well.
                viewHolder.linear_book2.setVisibility(View.GONE);
                viewHolder.img_book3.setVisibility(View.GONE);
                viewHolder.img_booklisten3.setVisibility(View.GONE);
                viewHolder.bookcontent3.setVisibility(View.GONE);
                viewHolder.shanchu3.setVisibility(View.GONE);

                viewHolder.linear_book2.setTag("");
                viewHolder.linear_book2.setOnClickListener(this);
                viewHolder.shanchu2.setTag("");
                viewHolder.shanchu2.setTag(R.id.shanchu2,position*3+1);
                viewHolder.shanchu2.setOnClickListener(this);

                viewHolder.linear_book3.setTag("");
                viewHolder.linear_book3.setOnClickListener(this);
                viewHolder.shanchu3.setTag("");
                viewHolder.shanchu3.setTag(R.id.shanchu3,position*3+2);
                viewHolder.shanchu3.setOnClickListener(this);
            }

        }
    }

    @Override
    public int getItemCount() {
        // List mode gives one row per course; grid mode gives ceil(size / 3) rows, so 6 courses
        // give 2 rows and 7 give 3. An empty list gives 0 rows in both modes.
        if("0".equals(SPUtils.getData(context, Constants.BAGFLAG))) {
            return listBeans.size();
        }else{
            return listBeans.size()%3==0?listBeans.size()/3:listBeans.size()/3+1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the same stored flag as getItemCount. If the flag changes, a full refresh is
        // needed to keep the row count and the layouts consistent.
        return "0".equals(SPUtils.getData(context, Constants.BAGFLAG))?1:3;
    }

    /**
     * Only stores the flag. Bound rows keep their old button visibility until the adapter is
     * refreshed.
     */
    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Fields that belong to the other layout stay null, so binding must use the same view type as
     * creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout content,play;
        ImageView img_book,delete;
        TextView bookname,bookdesc,time;
        View line;
        LinearLayout linear_book1,linear_book2,linear_book3,bookcontent3;
        ImageView img_book1,img_book2,img_book3,img_booklisten3,shanchu1,shanchu2,shanchu3;
        TextView bookname1,bookname2,bookname3,booktime1,booktime2,booktime3;
        public ViewHolder(View view,int value) {
            super(view);
            if(value==1) {
                content = view.findViewById(R.id.content);
                play = view.findViewById(R.id.play);
                delete = view.findViewById(R.id.delete);
                img_book = view.findViewById(R.id.img_book);
                bookname = view.findViewById(R.id.bookname);
                bookdesc = view.findViewById(R.id.bookdesc);
                time = view.findViewById(R.id.time);
                line = view.findViewById(R.id.line);
            }else{
                linear_book1 = view.findViewById(R.id.linear_book1);
                linear_book2 = view.findViewById(R.id.linear_book2);
                linear_book3 = view.findViewById(R.id.linear_book3);

                img_book1 = view.findViewById(R.id.img_book1);
                img_book2 = view.findViewById(R.id.img_book2);
                img_book3 = view.findViewById(R.id.img_book3);

                shanchu1 = view.findViewById(R.id.shanchu1);
                shanchu2 = view.findViewById(R.id.shanchu2);
                shanchu3 = view.findViewById(R.id.shanchu3);

                bookname1 = view.findViewById(R.id.bookname1);
                bookname2 = view.findViewById(R.id.bookname2);
                bookname3 = view.findViewById(R.id.bookname3);

                booktime1 = view.findViewById(R.id.booktime1);
                booktime2 = view.findViewById(R.id.booktime2);
                booktime3 = view.findViewById(R.id.booktime3);
                bookcontent3 = view.findViewById(R.id.bookcontent3);
                img_booklisten3 = view.findViewById(R.id.img_booklisten3);

            }
        }
    }

    /**
     * Swaps the list reference without notifying the adapter; the caller must refresh it for the
     * change to show.
     */
    public void setListBeans(List<SchoolBagReadListItemBean.DataBean.CoursesBean> listBeans) {
        this.listBeans = listBeans;
    }
}
