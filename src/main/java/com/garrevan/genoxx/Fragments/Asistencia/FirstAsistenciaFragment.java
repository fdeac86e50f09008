/*
 * Runs a two-step email verification screen. The user enters an email, the server sends a code to
 * it, and the user then enters that code to confirm it. The string state mEst_asistencia decides
 * which input section is visible, which check the save button applies and how the server reply is
 * read. wsSaveCorreo sends the inputs together with that state. Its callback moves the state to
 * "1" once a code is sent. After the code is confirmed, it notifies the caller's OnSubmit and
 * closes the screen.
 */
package com.garrevan.genoxx.Fragments.Asistencia;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.R;

import java.util.ArrayList;
import java.util.List;

public class FirstAsistenciaFragment extends BaseGeneric {
    /**
     * Bundle keys for the starting state ("1" opens on code entry, any other value on email entry)
     * and for the email shown in tvCorreo.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mEst_asistencia, mCorreo_asistencia;
    TextInputEditText etCorreo, etCodigo;
    TextInputLayout tlCorreo, tlCodigo;
    MaterialButton btnGrabar;
    LinearLayout llCorreo, llCodigo;
    TextView btnAnotheEmail, tvCorreo;
    OnSubmit listener;

    public FirstAsistenciaFragment() {

    }

    /**
     * The listener is stored in a field, not in the Bundle, so it lives only as long as this
     * instance; onCreate restores it through the target fragment after the screen is recreated.
     */
    public static FirstAsistenciaFragment newInstance(String est_asistencia, String mCorreo_asistencia, OnSubmit listener) {
        FirstAsistenciaFragment fragment = new FirstAsistenciaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, est_asistencia);
        args.putString(ARG_PARAM2, mCorreo_asistencia);
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is not kept when the system recreates this screen: its caller, in the same
        // manager, comes back as the target fragment.
        if (listener instanceof Fragment && ((Fragment) listener).getParentFragmentManager() == getParentFragmentManager()) setTargetFragment((Fragment) listener, 0);
        else if (listener == null && getTargetFragment() instanceof OnSubmit) listener = (OnSubmit) getTargetFragment();
        // Without arguments both fields stay null, so callers are expected to go through
        // newInstance.
        if (getArguments() != null) {
            mEst_asistencia = getArguments().getString(ARG_PARAM1);
            mCorreo_asistencia = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_first_asistencia, container, false);
        etCorreo = rootView.findViewById(R.id.etCorreo);
        btnGrabar = rootView.findViewById(R.id.btnGrabar);
        tlCorreo = rootView.findViewById(R.id.tlCorreo);
        llCorreo = rootView.findViewById(R.id.llCorreo);
        llCodigo = rootView.findViewById(R.id.llCodigo);
        etCodigo = rootView.findViewById(R.id.etCodigo);
        tlCodigo = rootView.findViewById(R.id.tlCodigo);
        btnAnotheEmail = rootView.findViewById(R.id.btnAnotheEmail);
        tvCorreo = rootView.findViewById(R.id.tvCorreo);

        // AllCaps upper-cases the code as it is typed and LengthFilter caps it at 5 characters;
        // the email is capped at 150.
        etCodigo.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(5)});
        etCorreo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});

        // Runs before any click so that the section matching the starting state is shown from the
        // first frame.
        validar_inputs();
        tvCorreo.setText(mCorreo_asistencia);
        // Lets the user go back from code entry to email entry: the email box is cleared and the
        // state is reset to "0", so the next save sends a new email instead of a code.
        btnAnotheEmail.setOnClickListener(view->{
            etCorreo.setText("");
            llCodigo.setVisibility(View.GONE);
            llCorreo.setVisibility(View.VISIBLE);
            mEst_asistencia = "0";
            validar_inputs();
        });

        btnGrabar.setOnClickListener(view->{

            // Only state "0" checks for an empty email here; in other email states the text
            // watcher's button enabling is the only check.
            if(mEst_asistencia.equals("0") && etCorreo.getText().toString().isEmpty()){
                Toast.makeText(mActivity, "Ingrese un correo", Toast.LENGTH_SHORT).show();
                return;
            }

            if(mEst_asistencia.equals("1") && etCodigo.getText().toString().isEmpty()){
                Toast.makeText(mActivity, "Ingrese codigo", Toast.LENGTH_SHORT).show();
                return;
            }

            // The shown email is updated at once in an email state, before the server replies.
            if(!mEst_asistencia.equals("1")) {
                tvCorreo.setText(etCorreo.getText().toString());
            }
            wsSaveCorreo();

        });

        return rootView;
    }

    /**
     * Shows the code section for state "1" and the email section for every other state. In an
     * email state it also adds a watcher that enables btnGrabar only while the text passes
     * isValidEmail; for example, typing "a@b" one character at a time keeps the button disabled
     * until the text passes.
     */
    private void validar_inputs(){
        if(mEst_asistencia.equals("1")){
            llCodigo.setVisibility(View.VISIBLE);
            llCorreo.setVisibility(View.GONE);
        }
        else{
            llCodigo.setVisibility(View.GONE);
            llCorreo.setVisibility(View.VISIBLE);
            etCorreo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(isValidEmail(s.toString())) {
                        tlCorreo.setError("");
                        btnGrabar.setEnabled(true);
                    }else {
                        tlCorreo.setError("Ingrese un correo valido");
                        btnGrabar.setEnabled(false);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) { }
            });
        }

    }

    private void wsSaveCorreo(){
        // Positional payload: auxiliary code, email, verification code, state. Both the email and
        // the code are always sent, and the state tells them apart.
        List<String> data = new ArrayList<>();
        data.add(mUsuario.getCod_auxiliar());
        data.add(etCorreo.getText().toString());
        data.add(etCodigo.getText().toString());
        data.add(mEst_asistencia);

        VolleyReturns mVolley = new VolleyReturns(mActivity);
        mVolley.wsSaveCorreoAsistencia(data, (resultado, mLoading)->{
            // States "0" and "2" are both handled as the send-code step; any other state is
            // handled as the code check.
            if(mEst_asistencia.equals("0") || mEst_asistencia.equals("2") ) {

                if (resultado.equals("1")) {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Exito!")
                            .setContentText("Codigo de verificacion enviado correctamente!")
                            .show();
                    llCorreo.setVisibility(View.GONE);
                    llCodigo.setVisibility(View.VISIBLE);
                    // Moving to "1" makes the next save take the code-check branch; a reply other
                    // than "1" keeps the email step.
                    mEst_asistencia = "1";
                }
            }else {
                if (resultado.equals("1")) {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Exito!")
                            .setContentText("Correo verificado correctamente!")
                            .show();
                    llCorreo.setVisibility(View.VISIBLE);
                    llCodigo.setVisibility(View.GONE);
                    // The caller is notified before the back press removes this fragment, while
                    // the listener is still reachable.
                    listener.onSubmit();
                    mActivity.onBackPressed();
                }
                else if(resultado.equals("3")) {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Opps!")
                            .setContentText("El codigo ingresado no coincide con el del correo")
                            .show();
                }
                else {
                    Toast.makeText(mActivity, "Error de servidor", Toast.LENGTH_SHORT).show();
                }

            }
            // Runs after every branch, so the loading indicator is closed whatever the reply.
            mLoading.dimmis();
        });

    }
    /**
     * Package-private callback, fired once when the server confirms the code.
     */
    interface OnSubmit{
        void onSubmit();
    }
}
