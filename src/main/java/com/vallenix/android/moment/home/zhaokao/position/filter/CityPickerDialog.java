/*
 * Shows a three-level region picker (province, city, district columns) backed by tag lists fetched
 * from CalendarApi, and hands the chosen tags to a consumer. onCreate wires the buttons and calls
 * loadTopLevel. From then on, selection listeners chain the levels: picking a province runs
 * loadSecondLevel, and picking a city runs loadThirdLevel. Each level fills its column and
 * preselects its first row. An exclusive "all" placeholder row stands for no narrower choice, so
 * it is left out of the result.
 */
package com.vallenix.android.moment.home.zhaokao.position.filter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.databinding.MomentCityPickerDialogBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.viewbinding.ViewBinding;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.CalendarApi;
import unnamed.NamedItem;

public class CityPickerDialog extends BaseDialog {
    /**
     * Receives the picked tags when the action button is tapped; may be null, in which case the
     * button only dismisses.
     */
    public final Consumer<List<ArticleTag>> resultConsumer;
    @ViewBinding
    public MomentCityPickerDialogBinding binding;

    public CityPickerDialog(@NonNull Context context, DialogManager dialogManager, Consumer<List<ArticleTag>> resultConsumer) {
        super(context, dialogManager, null);
        this.resultConsumer = resultConsumer;
    }

    /**
     * Wraps each tag in an Item in the same order so the wheel columns can show its name via
     * getLabel.
     */
    public final List<Item> buildItems(@NonNull List<ArticleTag> tags) {
        List<Item> items = new ArrayList<>();
        for (ArticleTag tag : tags) {
            items.add(new Item(tag));
        }
        return items;
    }

    /**
     * Builds the placeholder row; its exclusive flag is what isExclusiveItem checks to drop it
     * from the result and to clear the next column.
     */
    public final Item createAllOption() {
        ArticleTag tag = new ArticleTag();
        tag.setName("全部");
        tag.setExclusive(true);
        return new Item(tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.cancel.setOnClickListener(v -> dismiss());
        // Tapping the surrounding frame takes the same path as the back key.
        binding.frame.setOnClickListener(v -> onBackPressed());
        binding.action.setOnClickListener(view -> {
            if (resultConsumer != null) {
                List<ArticleTag> tags = new ArrayList<>();

                // The province is always added when selected, since that column never gets a
                // placeholder row.
                Item item1 = (Item) binding.province.getSelectedItemData();
                if (item1 != null) {
                    tags.add(item1.tag);
                }
                Item item2 = (Item) binding.city.getSelectedItemData();
                // A city left on the placeholder adds nothing, so choosing province X with city
                // "all" yields just [X].
                if (item2 != null && !isExclusiveItem(item2)) {
                    tags.add(item2.tag);
                }
                Item item3 = (Item) binding.country.getSelectedItemData();
                if (item3 != null && !isExclusiveItem(item3)) {
                    tags.add(item3.tag);
                }
                // Exceptions from the consumer are only printed, so the dialog still dismisses
                // below.
                try {
                    resultConsumer.accept(tags);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs whether or not a consumer was given.
            dismiss();
        });
        loadTopLevel();
    }

    /**
     * An Item with a null tag counts as non-exclusive.
     */
    public final boolean isExclusiveItem(Item item) {
        return item.tag != null && item.tag.isExclusive();
    }

    // 加载第二层级标签
    public final void loadSecondLevel(Item item) {
        // Children of the chosen province are requested by its tag id.
        CalendarApi.instance().listTags(item.tag.getId(), 1).subscribe(new BaseRspObserver<List<ArticleTag>>() {
            @Override
            public void onData(@NonNull List<ArticleTag> data) {
                List<Item> items = buildItems(data);

                int level2Num = items.size();
                // The placeholder is added only when there is a real choice: 3 cities give 4 rows
                // with "all" first, while a single city gets no placeholder.
                if (level2Num > 1) {
                    items.add(0, createAllOption());
                }
                binding.city.setData(items);
                if (level2Num > 0) {
                    // Row 0 is the placeholder when there are two or more cities, so
                    // loadThirdLevel just clears the districts. With exactly one city, its
                    // districts are fetched.
                    binding.city.setSelectedItemPosition(0);
                    loadThirdLevel(items.get(0));
                } else {
                    // With no cities, stale districts from a previous province are cleared.
                    binding.country.setData(new ArrayList<>());
                }
            }
        });
    }

    public final void loadThirdLevel(Item item) {
        // The placeholder has no children to fetch, so the district column is emptied without a
        // request.
        if (isExclusiveItem(item)) {
            binding.country.setData(new ArrayList<>());
        } else {
            CalendarApi.instance().listTags(item.tag.getId(), 1).subscribe(new BaseRspObserver<List<ArticleTag>>() {
                @Override
                public void onData(@NonNull List<ArticleTag> data) {
                    List<Item> items = buildItems(data);
                    int level3Num = items.size();
                    // Unlike the city column, any non-empty district list gets the placeholder
                    // first, even a single district.
                    if (level3Num > 0) {
                        items.add(0, createAllOption());
                    }
                    if (level3Num > 0) {
                        binding.country.setData(items);
                        binding.country.setSelectedItemPosition(0);
                    } else {
                        binding.country.setData(new ArrayList<>());
                    }
                }
            });
        }
    }

    // 加载第一层级标签
    public final void loadTopLevel() {
        // Parent id 0 requests the top-level tags.
        CalendarApi.instance().listTags(0L, 1).subscribe(new BaseRspObserver<List<ArticleTag>>() {
            @Override
            public void onData(@NonNull List<ArticleTag> tags) {
                List<Item> items = buildItems(tags);
                binding.province.setData(items);
                // Starts on the third province row.
                binding.province.setSelectedItemPosition(2);
            }
        });
        // These listeners drive the cascade; they are registered here, before the asynchronous
        // province data arrives.
        binding.province.setOnItemSelectedListener((view, data, position) -> {
            loadSecondLevel((Item) data);
        });
        binding.city.setOnItemSelectedListener((view, data, position) -> {
            loadThirdLevel((Item) data);
        });
    }

    /**
     * Inner (non-static) class, so each Item keeps a reference to its dialog.
     */
    public class Item implements NamedItem {
        public ArticleTag tag;

        public Item(ArticleTag tag) {
            this.tag = tag;
        }

        @Override
        public String getLabel() {
            return tag.getName();
        }
    }
}
