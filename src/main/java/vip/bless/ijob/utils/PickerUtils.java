/*
 * Builds chained list dialogs for one-, two- and three-level picks, plus a date dialog. Each item
 * click opens the next level's dialog with the chosen item's children, and the final click passes
 * every chosen level to the callback. The province, city and area list is loaded once per process
 * into a static field that all instances share. Pressing cancel at any level closes that dialog
 * and never calls the callback.
 */
package vip.bless.ijob.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import vip.bless.ijob.base.bean.CityBean;
import vip.bless.ijob.base.bean.PickerModel;
import vip.bless.ijob.base.callback.PickerCallback;
import vip.bless.ijob.moudle.hire.bean.CategoryBean;

/**
 * Pickers on framework dialogs. A two- or three-column pick is a list per column, one after the
 * other: the next list shows the children of the item just picked. The result goes to
 * PickerCallback.onClickConfirm(column1, column2, column3); unused columns are null.
 */
public class PickerUtils<T> {

    /**
     * 省市区数据，只加载一次
     */
    private static volatile List<CityBean> addressDatas;

    /**
     * Used only by initAddressData; the picker methods take their Activity as an argument, so an
     * instance built with the no-argument constructor can still show pickers.
     */
    private Context context;

    public PickerUtils() {
    }

    public PickerUtils(Context context) {
        this.context = context;
    }

    /**
     * 预先加载省市区数据（在子线程调用）
     */
    public void initAddressData() {
        loadAddressData(context);
    }

    /**
     * Double-checked lock on the class, so concurrent first calls parse the address JSON only
     * once. The application context is used so the shared list holds no Activity.
     */
    private static List<CityBean> loadAddressData(Context context) {
        if (addressDatas == null) {
            synchronized (PickerUtils.class) {
                if (addressDatas == null) {
                    addressDatas = new AddressJsonUtils().getAllProvinces(context.getApplicationContext());
                }
            }
        }
        return addressDatas;
    }

    /**
     * 省市区三级选择
     */
    public void showAddressPickerView(final Activity activity, final PickerCallback<CityBean> callback) {
        // If initAddressData has not run yet, the list is loaded here, on the calling thread,
        // before the first dialog appears.
        final List<CityBean> provinces = loadAddressData(activity);
        showList(activity, "选择省份", provinces, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped row. showList keeps the list's order when it
                // builds the labels, so the index maps straight back to the item.
                final CityBean province = provinces.get(which);
                final List<CityBean> citys = province.getChildren();
                showList(activity, province.getTitle(), citys, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final CityBean city = citys.get(which);
                        final List<CityBean> areas = city.getChildren();
                        // The third title joins both earlier choices, for example "广东省-深圳市". The
                        // callback gets province, city and area together only after the area is
                        // tapped.
                        showList(activity, province.getTitle() + "-" + city.getTitle(), areas, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.onClickConfirm(province, city, areas.get(which));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 两级选择：options2.get(i) 是 options1.get(i) 的下级；没有下级时第二项为 null
     */
    public void showTwoOptionPickerView(final Activity activity, final List<T> options1, final List<List<T>> options2, final PickerCallback<T> callback) {
        // A null title shows the first level with no header; the second level uses the chosen
        // item's label as its title.
        showList(activity, null, options1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final T option1 = options1.get(which);
                // options2 must be at least as long as options1, because it is read at the same
                // index.
                final List<T> children = options2.get(which);
                // A null or empty child list ends the pick at level one, with column two null.
                if (children == null || children.isEmpty()) {
                    callback.onClickConfirm(option1, null, null);
                    return;
                }
                showList(activity, label(option1), children, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onClickConfirm(option1, children.get(which), null);
                    }
                });
            }
        });
    }

    public void showOneOptionPickerView(Activity activity, final List<T> options, final PickerCallback<T> callback) {
        showList(activity, null, options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onClickConfirm(options.get(which), null, null);
            }
        });
    }

    /**
     * 日期选择，打开时选中今天；结果是所选那天 0 点的 Date
     */
    public void showTimePickerView(Activity activity, final PickerCallback<Date> callback) {
        // The dialog opens on today's year, month and day, taken from the default-zone Calendar.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear() resets every field, including the time of day, so the set call below
                // yields midnight in the default time zone.
                picked.clear();
                // DatePicker reports the month zero-based (March is 2), which is the same
                // numbering Calendar.set takes, so no adjustment is needed.
                picked.set(year, month, dayOfMonth);
                callback.onClickConfirm(picked.getTime(), null, null);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Labels are built in list order, and an empty list gives a dialog with no rows. Tapping a row
     * lets the framework close the dialog before the listener opens the next one.
     */
    private static void showList(Activity activity, String title, List<?> items, DialogInterface.OnClickListener listener) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(items.get(i));
        }
        // The cancel button has no listener; it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(labels, listener)
                .setNegativeButton("取消", null);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * Picks the title of the three known bean types; anything else falls back to String.valueOf,
     * so a null item shows as "null".
     */
    private static String label(Object item) {
        if (item instanceof PickerModel) {
            return ((PickerModel) item).getTitle();
        }
        if (item instanceof CityBean) {
            return ((CityBean) item).getTitle();
        }
        if (item instanceof CategoryBean) {
            return ((CategoryBean) item).getTitle();
        }
        return String.valueOf(item);
    }
}
