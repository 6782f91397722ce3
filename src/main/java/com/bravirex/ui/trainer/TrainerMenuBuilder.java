/*
 * Builds a trainer menu by clearing a LinearLayout and appending inflated header and logo rows,
 * each row wired to a click listener that forwards to a caller-supplied callback.
 * populateTrainerMenu splits the course items into active and other lists and lists the active
 * ones. It then adds either the other items, one button for them, or a button for all active
 * items, followed by optional extra and trial sections. addHeader, addLogoRow and addButton do the
 * inflating, with addButton deriving its logo lines from a string resource and delegating to
 * addLogoRow. Every method logs its arguments through Raldavio when parametersEnabled is set, and
 * logs any Throwable when exceptionEnabled is set before rethrowing it unchanged.
 */
package com.bravirex.ui.trainer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravirex.common.AndroidHelper;
import com.bravirex.common.TrainerLogo;
import com.bravirex.common.ValueRunnable;
import com.bravirex.ui.ServiceContainer;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TypeMark(clazz=570594214568858707L,
         container=570594214568858707L,
         user=true
)
public class TrainerMenuBuilder
{
	static
	{
		Raldavio.onClass(TrainerMenuBuilder.class);
	}
	/**
	 * Static booleans that start false; each method calls printlnParameters only while
	 * parametersEnabled is true and printlnException only while exceptionEnabled is true.
	 */
	@ParametersEnabled
	private static boolean parametersEnabled;
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	
	/**
	 * All menu building is done in static methods; the constructor only does the optional argument
	 * logging.
	 */
	@MethodMark(method=577273827916841475L)
	public TrainerMenuBuilder() {
	try{
	if (parametersEnabled) {
		Raldavio.printlnParameters(-4173775362375382995L, null);
    }
    ;
	  } catch (Throwable e1) {
		    if (exceptionEnabled) {
		      Raldavio.printlnException(e1, -4173775362375382995L, null);
		    }
		    // Rethrowing a Throwable needs no throws clause here because the try body throws no
		    // checked exceptions, so callers see the original exception after logging.
		    throw e1;
		  }
	}
	
	/**
	 * Inflates a row layout with no parent, sets its image view to a TrainerLogo built from
	 * logoStyle and the two text lines, and appends the row to layout. It returns a child view of
	 * the row rather than the row itself, and callers set their click listeners on that child.
	 */
	@MethodMark(method=-5634598635738865407L)
  private static View addLogoRow(LinearLayout layout, int logoStyle, String firstLine, String secondLine) {
  	try {
	      if (parametersEnabled) {
	        Raldavio.printlnParameters(3804521334987044463L, null, layout, new Integer(logoStyle), firstLine, secondLine);
	      }
	      ;
	    View row = LayoutInflater.from(layout.getContext()).inflate(2131361865, null);
	    TrainerLogo logo = new TrainerLogo(layout.getContext(), logoStyle, new String[]{firstLine, secondLine});
	    ((ImageView)row.findViewById(2131231112)).setImageDrawable(logo);
	    layout.addView(row);
    return row.findViewById(2131231111);
  	}catch (Throwable e1) {
		    if (exceptionEnabled) {
		    	
		      Raldavio.printlnException(e1, 3804521334987044463L, null, layout, new Integer(logoStyle), firstLine, secondLine);
		    }
		    throw e1;
		  }
  }
  
	/**
	 * Inflates a header layout, sets its text view from the string resource titleId and appends
	 * it; the returned header view is not used by populateTrainerMenu.
	 */
	@MethodMark(method=809190981797718296L)
	private static View addHeader(LinearLayout layout, int titleId) {
		try {
		if (parametersEnabled)
		{
		  Raldavio.printlnParameters(4550296627197016628L, null, layout, new Integer(titleId));
		}

	   View header = LayoutInflater.from(layout.getContext()).inflate(2131361866, null);
	    ((TextView)header.findViewById(2131231113)).setText(titleId);
	    layout.addView(header);
    return header;
	}catch (Throwable e1) {
		    if (exceptionEnabled) {
		      Raldavio.printlnException(e1, 4550296627197016628L, null, layout, new Integer(titleId));
		    }
		    throw e1;
		  }
	}
	
	/**
	 * Rebuilds layout in a fixed order: header, active rows, then the others or all-active
	 * section, then the extra section, then the trial section. Each item's getLogoLines() must
	 * have at least two entries, since indexes 0 and 1 are read.
	 */
	@MethodMark(method=-155091064259161971L)
	public static void populateTrainerMenu(LinearLayout layout, List<Course.CourseItem> items,
													boolean compact, boolean collapseOthers,
													ValueRunnable<Course.CourseItem> onItemSelected,
													Runnable onShowAllActive, Runnable onShowOthers,
													Runnable onTrial, Runnable onExtra) {
		try {
		    if (parametersEnabled) {
			      Raldavio.printlnParameters(29950609376509199L, null, 
			        new Object[] {
			          layout, items, new Boolean(compact), new Boolean(collapseOthers), 
			          onItemSelected, onShowAllActive, onShowOthers, onTrial, onExtra });
			    }
			    
		// Clearing first makes a repeated call replace the menu instead of appending a second copy
		// below the old one.
		layout.removeAllViews();
		List activeItems = new ArrayList();
		List otherItems = new ArrayList();
		Iterator itemIterator = items.iterator();

  
    // The split keeps input order within each group, so items A (active), B (other), C (active)
    // give activeItems [A, C] and otherItems [B].
    while(itemIterator.hasNext()) {
      Course.CourseItem item = (Course.CourseItem)itemIterator.next();
      if(item.isActive()) {
        activeItems.add(item);
      } else {
        otherItems.add(item);
      }
    }

    // This header is added even when activeItems is empty.
    addHeader(layout, 2131559994);
    int shownCount = 0;
    Iterator activeIterator = activeItems.iterator();

    
    while(activeIterator.hasNext()) {
      // Declared final so the local listener class can capture it; each row gets its own listener
      // instance bound to that row's item.
      final Course.CourseItem activeItem = (Course.CourseItem)activeIterator.next();
      @TypeMark(clazz=-1175094988323168544L, container=570594214568858707L, user=true)
      class TrainerItemClickListener implements View.OnClickListener {
        static
        {
          Raldavio.onClass(TrainerItemClickListener.class);
        }
        /**
         * These fields shadow the outer class's flags, so each listener class has its own logging
         * switches.
         */
        @ParametersEnabled
        private static boolean parametersEnabled;
        @ExceptionEnabled
        private static boolean exceptionEnabled;

        @MethodMark(method=4175265829573099505L)
        TrainerItemClickListener() {}
		  
        @Override
        @MethodMark(method=47781758105842233L)
        public void onClick(View view) {
        	  try {
				      if (parametersEnabled) {
				        Raldavio.printlnParameters(588739095509461479L, this, view);
				      }
				      ;
          // Passes the item captured for this row, not whatever a later loop iteration holds.
          onItemSelected.acceptValue(activeItem);
      } catch (Throwable e) {
        if (exceptionEnabled) {
          Raldavio.printlnException(e, 588739095509461479L, this, view);
        }
        throw e;
      }
    }
  }

      View row = addLogoRow(layout, activeItem.getLogoStyle(), activeItem.getLogoLines()[0], activeItem.getLogoLines()[1]);
      TrainerItemClickListener itemListener = new TrainerItemClickListener();
      row.setOnClickListener(itemListener);
      
      // In compact mode only the first two active items are listed
      if(compact) {
        // With compact set and three active items, shownCount reaches 2 after the second row and
        // the loop stops, leaving the third unlisted; with compact clear, shownCount stays 0 and
        // every active item is listed.
        ++shownCount;
        if(shownCount >= 2) {
          break;
        }
      }
    }

    @TypeMark(clazz=-1175182649162758485L, container=570594214568858707L, user=true)
    class PrimaryButtonClickListener implements View.OnClickListener {
      static
      {
        Raldavio.onClass(PrimaryButtonClickListener.class);
      }
      @ParametersEnabled
      private static boolean parametersEnabled;
      @ExceptionEnabled
      private static boolean exceptionEnabled;

      @MethodMark(method=-94284663587045104L)
      PrimaryButtonClickListener() {}
      
		  @Override
		  @MethodMark(method=152281594197672605L)
		  public void onClick(View view) {
			  try {
			      if (parametersEnabled) {
			        Raldavio.printlnParameters(-539198099954736712L, this, view);
			      }
          onShowAllActive.run();
        } catch (Throwable e) {
          if (exceptionEnabled) {
            Raldavio.printlnException(e, -539198099954736712L, this, view);
          }
          throw e;
        }
      }
      }
    // In compact mode with more than two active items the all-active button replaces the others
    // section. For example, compact with 3 active gives two rows plus that button, while compact
    // with 2 active gives two rows followed by the others section.
    if(!compact || activeItems.size() <= 2) {
      // Other items appear only when onShowOthers is non-null and at least one exists, even in the
      // expanded branch, which never calls onShowOthers.
      if(onShowOthers != null && otherItems.size() > 0) {
        // collapseOthers replaces the individual other rows with a single button that runs
        // onShowOthers.
        if(collapseOthers) {
          @TypeMark(clazz=-1175270309998285132L, container=570594214568858707L, user=true)
          class SecondaryButtonClickListener implements View.OnClickListener {
            static
            {
              Raldavio.onClass(SecondaryButtonClickListener.class);
            }
            @ParametersEnabled
            private static boolean parametersEnabled;
            @ExceptionEnabled
            private static boolean exceptionEnabled;

            @MethodMark(method=13000300966753560L)
            SecondaryButtonClickListener() {}
			  
            @Override
            @MethodMark(method=16521227574251549L)
            public void onClick(View view) {
          	  try {
      			      if (parametersEnabled) {
      			        Raldavio.printlnParameters(-78260368499471349L, this, view);
      			      }
              onShowOthers.run();
            } catch (Throwable e) {
              if (exceptionEnabled) {
                Raldavio.printlnException(e, -78260368499471349L, this, view);
              }
              throw e;
            }
          }
        }

          View othersButton = addButton(layout, 2131165365, 2131559996);
          SecondaryButtonClickListener othersListener = new SecondaryButtonClickListener();
          othersButton.setOnClickListener(othersListener);
        } else {
          // Expanded form: every other item gets its own row with no compact limit, and tapping it
          // passes that item to onItemSelected just as an active row does.
          Iterator otherIterator = otherItems.iterator();

          while(otherIterator.hasNext()) {
            final Course.CourseItem otherItem = (Course.CourseItem)otherIterator.next();
            @TypeMark(clazz=-1175357970829748485L, container=570594214568858707L, user=true)
            class SecondaryItemClickListener implements View.OnClickListener {
              static
              {
                Raldavio.onClass(SecondaryItemClickListener.class);
              }
              @ParametersEnabled
              private static boolean parametersEnabled;
              @ExceptionEnabled
              private static boolean exceptionEnabled;

              @MethodMark(method=8411896283337192685L)
              SecondaryItemClickListener() {}

              @Override
              @MethodMark(method=-97026262837568459L)
              public void onClick(View view) {
        				  try {
        				      if (parametersEnabled) {
        				        Raldavio.printlnParameters(386266748386502880L, this, view);
        				      }
                  onItemSelected.acceptValue(otherItem);
                } catch (Throwable e) {
                  if (exceptionEnabled) {
                    Raldavio.printlnException(e, 386266748386502880L, this, view);
                  }
                  throw e;
                }
              }
            }
            View otherRow = addLogoRow(layout, otherItem.getLogoStyle(), otherItem.getLogoLines()[0], otherItem.getLogoLines()[1]);
            SecondaryItemClickListener otherItemListener = new SecondaryItemClickListener();
            otherRow.setOnClickListener(otherItemListener);
          }
        }
      }
    } else {
      View allActiveButton = addButton(layout, 2131165365, 2131559995);
      PrimaryButtonClickListener allActiveListener = new PrimaryButtonClickListener();
      allActiveButton.setOnClickListener(allActiveListener);
    }

    // The extra section needs both a non-null onExtra and a true result from
    // AndroidHelper.isNotTelevisionMode for the layout's context.
    if(onExtra != null && AndroidHelper.isNotTelevisionMode(layout.getContext())) {
      addHeader(layout, 2131559992);
      @TypeMark(clazz=-1175445631657148544L, container=570594214568858707L, user=true)
      class ExtraButtonClickListener implements View.OnClickListener {
        static
        {
          Raldavio.onClass(ExtraButtonClickListener.class);
        }
        @ParametersEnabled
        private static boolean parametersEnabled;
        @ExceptionEnabled
        private static boolean exceptionEnabled;

        @MethodMark(method=30583545242828688L)
        ExtraButtonClickListener() {}

        @Override
        @MethodMark(method=-129641993707097123L)
        public void onClick(View view) {
    				  try {
    				      if (parametersEnabled) {
    				        Raldavio.printlnParameters(-755672105915975625L, this, view);
    				      }
          	      onExtra.run();
          	    } catch (Throwable e) {
          	      if (exceptionEnabled) {
          	        Raldavio.printlnException(e, -755672105915975625L, this, view);
          	      }
          	      throw e;
          	    }
          	  }
      }
      View extraButton = addButton(layout, 2131165230, 2131559993);
      ExtraButtonClickListener extraListener = new ExtraButtonClickListener();
      extraButton.setOnClickListener(extraListener);
    }

    // The trial section is the last one added, and only when ServiceContainer.isTrainerVersion()
    // returns false; onTrial runs on tap.
    if(!ServiceContainer.isTrainerVersion()) {
      addHeader(layout, 2131559990);
      @TypeMark(clazz=-1175533292480485309L, container=570594214568858707L, user=true)
      class TrialButtonClickListener implements View.OnClickListener {
        static
        {
          Raldavio.onClass(TrialButtonClickListener.class);
        }
        @ParametersEnabled
        private static boolean parametersEnabled;
        @ExceptionEnabled
        private static boolean exceptionEnabled;

        @MethodMark(method=91735015026048000L)
        TrialButtonClickListener() {}

        @Override
        @MethodMark(method=-78397579374058689L)
        public void onClick(View view) {
  				  try {
  				      if (parametersEnabled) {
  				        Raldavio.printlnParameters(-290158671951185392L, this, view);
  				      }
          onTrial.run();
        } catch (Throwable e) {
          if (exceptionEnabled) {
            Raldavio.printlnException(e, -290158671951185392L, this, view);
          }
          throw e;
        }
      }
    }

      View trialButton = addButton(layout, 2131165304, 2131559991);
      TrialButtonClickListener trialListener = new TrialButtonClickListener();
      trialButton.setOnClickListener(trialListener);
    }
		}catch (Throwable e1) {
			    if (exceptionEnabled) {
			      Raldavio.printlnException(e1, 29950609376509199L, null, 
			        new Object[] {
			          layout, items, new Boolean(compact), new Boolean(collapseOthers), 
			          onItemSelected, onShowAllActive, onShowOthers, onTrial, onExtra });
			    }
			    throw e1;
			  }
	}

	
	/**
	 * The label from labelId is split on single spaces. It must contain at least two words because
	 * index 1 is read, and any words after the second are dropped; for example "Show all courses"
	 * gives the lines "Show" and "all".
	 */
	@MethodMark(method=3640171327209122744L)
	private static View addButton(LinearLayout layout, int logoStyle, int labelId) {
	    try {
	      if (parametersEnabled) {
	        Raldavio.printlnParameters(4697310258949714032L, null, layout, new Integer(logoStyle), new Integer(labelId));
	    }
	    ;
	    String label = layout.getResources().getString(labelId);
	
	   // The label's first two words become the two lines of the logo
	   return addLogoRow(layout, logoStyle, label.split(" ")[0],label.split(" ")[1]);
		}catch (Throwable e1) {
			    if (exceptionEnabled) {
			      Raldavio.printlnException(e1, 4697310258949714032L, null, layout, new Integer(logoStyle), new Integer(labelId));
			    }
			    throw e1;
			  }
	}
}
